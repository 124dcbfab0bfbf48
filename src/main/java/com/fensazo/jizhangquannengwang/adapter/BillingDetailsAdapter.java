/*
 * Shows each bill entry as a detail row: category, amount with 元, expense or income, account type,
 * time, book name and remarks. Each row registers its modify and delete buttons as child clicks.
 * Like the pager adapter, it resolves the current book's name once in the constructor, so every
 * row shows the same book.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;

import java.util.List;

public class BillingDetailsAdapter extends BaseQuickAdapter<WritePenBeanEA, BaseViewHolder> {
    private Context context;
    private String bookName;

    public BillingDetailsAdapter(Context context, int layoutResId, List<WritePenBeanEA> data) {
        super(layoutResId, data);
        this.context = context;
        // Throws NumberFormatException if the stored book id is not numeric. bookName stays null
        // when the lookup returns no books.
        List<BookBeanEA> timestampBookList = BookUtils.getTimestampBookList(Long.parseLong(SharedPreferenceUtils.getInstance().getBookId()));
        if (timestampBookList != null && timestampBookList.size() > 0) {
            bookName = timestampBookList.get(0).getBook_name();
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WritePenBeanEA item) {

        // addOnClickListener only registers the child ids. The clicks reach the
        // OnItemChildClickListener set on this adapter, which tells modify from delete by the view
        // id. The amount here always ends in 元, with no 万 scaling.
        viewHolder.setText(R.id.bbdi_category, item.getWp_source_use())
                .setText(R.id.bndi_amount, Utils.df2().format(item.getWp_amount_money()) + " 元")
                .setText(R.id.bndi_accounting_type, item.getWp_type() == 0 ? "支出" : "收入")
                .setText(R.id.bndi_account_type, item.getWp_saccount_type())
                .setText(R.id.bbdi_time, "时间: " + Utils.getTheDatePartString(item.getWp_data(), 7, "yyyy-MM-dd HH:mm"))
                .setText(R.id.bndi_book_name, bookName)
                .addOnClickListener(R.id.bbdi_modify_bill)
                .addOnClickListener(R.id.bbdi_delete);

        // A null or empty remark shows the "(无)" placeholder.
        if (item.getWp_remarks() != null && !"".equals(item.getWp_remarks())) {
            viewHolder.setText(R.id.bndi_remarks, item.getWp_remarks());
        } else {
            viewHolder.setText(R.id.bndi_remarks, "(无)");
        }
    }
}

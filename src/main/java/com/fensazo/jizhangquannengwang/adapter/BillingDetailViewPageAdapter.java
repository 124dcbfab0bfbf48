/*
 * Shows one bill entry per ViewPager page with its full detail: category, amount, expense or
 * income, account type, book name, date and remarks. The book name is looked up once in the
 * constructor from the current book id in SharedPreferenceUtils, so every page shows the same
 * book. getItemPosition returns POSITION_NONE so that setData followed by notifyDataSetChanged
 * makes the ViewPager destroy and rebuild its live pages rather than keep views built from the old
 * list.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillingDetailViewPageAdapter extends PagerAdapter {
    private Context context;
    private List<WritePenBeanEA> writePenBeans = new ArrayList<>();
    private HashMap<String, Integer> hashMap = new HashMap<>();
    private String bookName;
    private String color;

    public BillingDetailViewPageAdapter(Context context, List<WritePenBeanEA> writePenBeans) {
        this.writePenBeans = writePenBeans;
        this.context = context;
        // Long.parseLong throws NumberFormatException unless a numeric book id is stored, so a
        // book id must exist before this adapter is built. The first book returned supplies the
        // name. If there is none, bookName stays null and the book field shows no name.
        List<BookBeanEA> timestampBookList = BookUtils.getTimestampBookList(Long.parseLong(SharedPreferenceUtils.getInstance().getBookId()));
        if (timestampBookList != null && timestampBookList.size() > 0) {
            bookName = timestampBookList.get(0).getBook_name();
        }
        hashMap = MyApplication.getInstance().getHashMap();
        color = SharedPreferenceUtils.getInstance().getThemeColor();
    }

    /**
     * Replaces the list by reference.
     */
    public void setData(List<WritePenBeanEA> li) {
        // The list must not be null, because getCount calls size() on it directly.
        this.writePenBeans = li;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return writePenBeans.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.billing_detail_vp_item, container, false);
        // The page is added to the container before it is filled. The same view is returned as the
        // page key, which is what isViewFromObject compares by identity and what destroyItem
        // removes.
        container.addView(view);
        if (writePenBeans != null && writePenBeans.size() > 0) {
            WritePenBeanEA writePenBeanEA = writePenBeans.get(position);
            TextView bdVpName = view.findViewById(R.id.bd_vp_name);
            bdVpName.setText(writePenBeanEA.getWp_source_use());
            TextView bdVpAmount = view.findViewById(R.id.bd_vp_amount);
            bdVpAmount.setText(Utils.df2().format(writePenBeanEA.getWp_amount_money()));
            TextView bdVpAccountingType = view.findViewById(R.id.bd_vp_accounting_type);
            // Any wp_type other than 0 is shown as income.
            if (writePenBeanEA.getWp_type() == 0) {
                bdVpAccountingType.setText("支出");
            } else {
                bdVpAccountingType.setText("收入");
            }
            TextView bdVpAccountType = view.findViewById(R.id.bd_vp_account_type);
            bdVpAccountType.setText(writePenBeanEA.getWp_saccount_type());

            TextView bdVpBookName = view.findViewById(R.id.bd_vp_book_name);
            bdVpBookName.setText(bookName);
            TextView bdVpBillingDate = view.findViewById(R.id.bd_vp_billing_date);
            String theDatePartString = Utils.getTheDatePartString(writePenBeanEA.getWp_data(), 7, "yyyy-MM-dd HH:mm");
            bdVpBillingDate.setText(theDatePartString);
            TextView bdVpRemarks = view.findViewById(R.id.bd_vp_remarks);
            // A null or empty remark shows the "(无)" (none) placeholder instead of a blank field.
            if (writePenBeanEA.getWp_remarks() != null && !"".equals(writePenBeanEA.getWp_remarks())) {
                bdVpRemarks.setText(writePenBeanEA.getWp_remarks());
            } else {
                bdVpRemarks.setText("(无)");
            }
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every notifyDataSetChanged therefore rebuilds all live pages, even those whose entry did
        // not change.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

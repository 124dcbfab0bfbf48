/*
 * Lists bill entries with their time, amount, and a name made of the source/use text plus an
 * expense or income suffix. The bi_view divider is shown only on the last row. Any exception while
 * binding is caught and logged, so one bad entry leaves its row partly filled instead of stopping
 * the list.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<WritePenBeanEA, BaseViewHolder> {
    /**
     * Holds the list size read when a row binds, used to detect the last row.
     */
    private int size = 0;

    public BillAdapter(int layoutResId, List<WritePenBeanEA> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WritePenBeanEA item) {
        try {
            if (item != null) {
                // The size is read again on every bind, so the last-row test follows the current
                // list length after items are added or removed.
                size = getData().size();
                View view = viewHolder.getView(R.id.bi_view);
                // Adapter positions are 0-based. With 3 items, only position 2 passes, since 2 + 1
                // == 3.
                if ((viewHolder.getAdapterPosition() + 1) == size) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                // The stored date becomes a "yyyy-MM-dd HH:mm" string, which Utils.getTheDatePart
                // then turns into the text shown in bi_time.
                String dateTurnString = Utils.getDateTurnString(item.getWp_data(), "yyyy-MM-dd HH:mm");
                String theDatePart = Utils.getTheDatePart(dateTurnString, 7, "yyyy-MM-dd HH:mm");
                viewHolder
                        .setText(R.id.bi_time, theDatePart)
                        .setText(R.id.bi_amount, Utils.df2().format(item.getWp_amount_money()));

                // A wp_type of 0 means expense and 1 means income. Any other value leaves bi_name
                // as it was.
                if (item.getWp_type() == 0) {
                    viewHolder.setText(R.id.bi_name, item.getWp_source_use() + "支出");
                } else if (item.getWp_type() == 1) {
                    viewHolder.setText(R.id.bi_name, item.getWp_source_use() + "收入");
                }
            }
        } catch (Exception e) {
            LogUtils.i("严重警告：" + e.toString());
            e.getMessage();
        }
    }
}

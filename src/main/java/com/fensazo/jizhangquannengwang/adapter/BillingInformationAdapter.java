/*
 * Shows bill entries as rows coloured by kind. Expense rows use the expenditure colour and income
 * rows the income colour, applied to the time, category, type label and amount. The amount is
 * scaled to 万 above 10000, the time is cut to hour and minute by setTimeData, and the icon is
 * looked up by category name in the application-wide map, with z_32 as the fallback.
 */
package com.fensazo.jizhangquannengwang.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BillingInformationAdapter extends BaseQuickAdapter<WritePenBeanEA, BaseViewHolder> {
    private Context context;
    /**
     * Replaced in the constructor by the application's map from category name to drawable id.
     */
    private HashMap<String, Integer> hashMap = new HashMap<>();

    public BillingInformationAdapter(Context context, int layoutResId, List<WritePenBeanEA> data) {
        super(layoutResId, data);
        this.context = context;
        hashMap = MyApplication.getInstance().getHashMap();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WritePenBeanEA item) {

        // A wp_type of 0 means expense; every other value is treated as income.
        if (item.getWp_type() == 0) {
            viewHolder
                    .setTextColor(R.id.bii_time, context.getResources().getColor(R.color.expenditure))
                    .setTextColor(R.id.bii_category, context.getResources().getColor(R.color.expenditure))
                    .setTextColor(R.id.bii_types, context.getResources().getColor(R.color.expenditure))
                    .setText(R.id.bii_types, "支出")
                    .setTextColor(R.id.bii_amount, context.getResources().getColor(R.color.expenditure));
        } else {
            viewHolder
                    .setTextColor(R.id.bii_time, context.getResources().getColor(R.color.income))
                    .setTextColor(R.id.bii_category, context.getResources().getColor(R.color.income))
                    .setTextColor(R.id.bii_types, context.getResources().getColor(R.color.income))
                    .setText(R.id.bii_types, "收入")
                    .setTextColor(R.id.bii_amount, context.getResources().getColor(R.color.income));
        }

        double money = item.getWp_amount_money();
        // Example: 12345.6 becomes 1.23456, formatted by Utils.df2() with "  万" appended. Exactly
        // 10000 or less keeps the value as is with "  元".
        if (money > 10000) {
            viewHolder.setText(R.id.bii_amount, Utils.df2().format(money / 10000) + "  万");
        } else {
            viewHolder.setText(R.id.bii_amount, Utils.df2().format(money) + "  元");
        }

        viewHolder.setText(R.id.bii_category, item.getWp_source_use());

        // If converting or parsing the date fails, the exception is caught and bii_time is left
        // unchanged.
        try {
            TextView bii_time = viewHolder.getView(R.id.bii_time);
            setTimeData(bii_time, Utils.getDateTurnString(item.getWp_data(), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.getMessage();
        }

        // A category missing from the map, or a null category, gets null here and falls back to
        // the z_32 icon.
        Integer iconId = hashMap.get(item.getWp_source_use());
        if (iconId != null) {
            viewHolder.setImageDrawable(R.id.bii_icon, context.getResources().getDrawable(iconId));
        } else {
            viewHolder.setImageDrawable(R.id.bii_icon, context.getResources().getDrawable(R.mipmap.z_32));
        }

    }

    /**
     * Parses the string with the same pattern that produced it, then shows only the hour and
     * minute. Minutes are zero-padded and hours are not: 09:05 shows as "9:05". A ParseException
     * prints a stack trace and leaves the text unchanged.
     */
    private void setTimeData(TextView tvTimes, String longTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = sdf.parse(longTime);
            Calendar currentDay = Calendar.getInstance();
            currentDay.setTime(date);

            currentDay.get(Calendar.YEAR);//获取年
            currentDay.get(Calendar.MONTH);
            currentDay.get(Calendar.DATE);
            int hour = currentDay.get(Calendar.HOUR_OF_DAY);//获取小时
            int min = currentDay.get(Calendar.MINUTE);//获取分钟
            tvTimes.setText(hour + ":" + (min < 10 ? "0" + min : min));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Fills the home-screen widget with this month's expense and income totals and makes a tap open
 * the guide activity. Broadcasts sent without widget ids are caught in onReceive, which looks up
 * every placed instance and runs onUpdate for them. onUpdate turns today into the month's first
 * day and the next month's first day, sums the bills of each type in that range through
 * WritePenUtils, and applies one shared RemoteViews to all ids.
 */
package com.fensazo.jizhangquannengwang.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.activity.GuidePagesActivity;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;

import java.util.Date;

/**
 * 桌面小部件: the current month's expense and income of the selected book; a tap opens the app.
 * The app's own APPWIDGET_UPDATE broadcasts carry no widget ids, so those are looked up here.
 */
public class BillWidgetProvider extends AppWidgetProvider {

    /**
     * AppWidgetProvider only calls onUpdate when the intent carries a non-empty id array, so an
     * update sent without ids would otherwise draw nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction()) && !intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, BillWidgetProvider.class)));
            // Returning here keeps super from handling the same broadcast a second time.
            return;
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        LogUtils.i("更新桌面小部件");
        String today = Utils.getDate("yyyy-MM-dd");
        // For today "2020-02-10" start is 2020-02-01 00:00 and end is 2020-03-01 00:00, the first
        // day of the next month.
        Date start = Utils.getStringTurnDate(Utils.getTheDateNext(today, 1, false), "yyyy-MM-dd");
        Date end = Utils.getStringTurnDate(Utils.getTheDateNext(today, 1, true), "yyyy-MM-dd");
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_bill);
        // df2 gives two decimals with HALF_UP and no grouping, e.g. 1234.5 shows as "1234.50".
        views.setTextViewText(R.id.widget_expenditure, Utils.df2().format(sum(0, start, end)));
        views.setTextViewText(R.id.widget_income, Utils.df2().format(sum(1, start, end)));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every widget
        // instance.
        views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0,
                new Intent(context, GuidePagesActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    /** The total of the selected book's bills of the type (0 expense, 1 income) in the range. */
    private static double sum(int type, Date start, Date end) {
        // With no bills in the range the total stays 0 and the widget shows "0.00".
        double total = 0;
        for (WritePenBeanEA bill : WritePenUtils.WritePenType(type, start, end)) {
            total += bill.getWp_amount_money();
        }
        return total;
    }
}

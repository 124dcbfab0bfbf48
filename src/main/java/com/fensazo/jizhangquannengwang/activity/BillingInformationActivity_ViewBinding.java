/*
 * Binds BillingInformationActivity's views to its thirteen fields: text, icons, the two
 * RiseNumberTextView totals, a BarChart, two RecyclerViews and containers. Taps on six of them go
 * to the single onViewClicked(View) method. The tapped view is passed along, so the activity tells
 * the six apart by id. unbind() nulls every target field, detaches all six listeners, and may run
 * only once.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.widget.RiseNumberTV.RiseNumberTextView;

public class BillingInformationActivity_ViewBinding implements Unbinder {
    private BillingInformationActivity target;

    /**
     * These six views hold the click listeners, and unbind() still has them after the target's
     * fields are cleared, so it can remove each listener.
     */
    private View biTopView;
    private View biFmwView;
    private View biCalendarView;
    private View biStatisticsView;
    private View biWriteNoteView;
    private View yszcBgView;

    public BillingInformationActivity_ViewBinding(BillingInformationActivity target) {
        // With the decor view as the root, the lookups can reach any view in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public BillingInformationActivity_ViewBinding(final BillingInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The message names both the field and the
        // method, so a layout mismatch points straight to this binding.
        view = Utils.findRequiredView(source, R.id.bi_top, "field 'biTop' and method 'onViewClicked'");
        target.biTop = Utils.castView(view, R.id.bi_top, "field 'biTop'", TextView.class);
        biTopView = view;
        // Each of these listeners debounces taps and hands the tapped view to onViewClicked, the
        // same method for all six views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bi_iv_fmw, "field 'biIvFmw' and method 'onViewClicked'");
        target.biIvFmw = Utils.castView(view, R.id.bi_iv_fmw, "field 'biIvFmw'", ImageView.class);
        biFmwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field biIvCalendar gets the view with id bi_personal_center. The layout must keep an
        // ImageView under that id, or the cast throws.
        view = Utils.findRequiredView(source, R.id.bi_personal_center, "field 'biIvCalendar' and method 'onViewClicked'");
        target.biIvCalendar = Utils.castView(view, R.id.bi_personal_center, "field 'biIvCalendar'", ImageView.class);
        biCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bi_iv_statistics, "field 'biIvStatistics' and method 'onViewClicked'");
        target.biIvStatistics = Utils.castView(view, R.id.bi_iv_statistics, "field 'biIvStatistics'", ImageView.class);
        biStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that have no listener are found and cast in one call, and a wrong type in the
        // layout throws here.
        target.biCl = Utils.findRequiredViewAsType(source, R.id.bi_cl, "field 'biCl'", ConstraintLayout.class);
        target.biIncome = Utils.findRequiredViewAsType(source, R.id.bi_income, "field 'biIncome'", RiseNumberTextView.class);
        target.biExpenditure = Utils.findRequiredViewAsType(source, R.id.bi_expenditure, "field 'biExpenditure'", RiseNumberTextView.class);
        target.biChart = Utils.findRequiredViewAsType(source, R.id.bi_chart, "field 'biChart'", BarChart.class);
        target.biAccount = Utils.findRequiredViewAsType(source, R.id.bi_account, "field 'biAccount'", RecyclerView.class);
        target.biLl = Utils.findRequiredViewAsType(source, R.id.bi_ll, "field 'biLl'", LinearLayout.class);
        target.biRecyclerview = Utils.findRequiredViewAsType(source, R.id.bi_recyclerview, "field 'biRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bi_write_note, "field 'biWriteNote' and method 'onViewClicked'");
        target.biWriteNote = Utils.castView(view, R.id.bi_write_note, "field 'biWriteNote'", ImageView.class);
        biWriteNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // yszcBg is stored as a plain View, so no cast is made and a view of any type with this id
        // is accepted.
        view = Utils.findRequiredView(source, R.id.yszc_bg, "field 'yszcBg' and method 'onViewClicked'");
        target.yszcBg = view;
        yszcBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillingInformationActivity target = this.target;
        // Clearing target first is what makes a second unbind() throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding the views after unbinding.
        target.biTop = null;
        target.biIvFmw = null;
        target.biIvCalendar = null;
        target.biIvStatistics = null;
        target.biCl = null;
        target.biIncome = null;
        target.biExpenditure = null;
        target.biChart = null;
        target.biAccount = null;
        target.biLl = null;
        target.biRecyclerview = null;
        target.biWriteNote = null;
        target.yszcBg = null;

        // Every listener captures target, so removing them breaks the link from the views back to
        // the activity.
        biTopView.setOnClickListener(null);
        biTopView = null;
        biFmwView.setOnClickListener(null);
        biFmwView = null;
        biCalendarView.setOnClickListener(null);
        biCalendarView = null;
        biStatisticsView.setOnClickListener(null);
        biStatisticsView = null;
        biWriteNoteView.setOnClickListener(null);
        biWriteNoteView = null;
        yszcBgView.setOnClickListener(null);
        yszcBgView = null;
    }
}

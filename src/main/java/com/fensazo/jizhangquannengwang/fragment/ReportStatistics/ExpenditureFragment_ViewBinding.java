/*
 * ButterKnife binder that fills the six view fields ExpenditureFragment uses for its report:
 * MPAndroidChart pie, bar and line charts, a total TextView, a RecyclerView and a LinearLayout.
 * The constructor looks up each id in the inflated source view. unbind nulls every one of these
 * fields, so the fragment no longer holds views after its view is gone.
 */
package com.fensazo.jizhangquannengwang.fragment.ReportStatistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.fensazo.jizhangquannengwang.R;

public class ExpenditureFragment_ViewBinding implements Unbinder {
  private ExpenditureFragment target;

  @UiThread
  public ExpenditureFragment_ViewBinding(ExpenditureFragment target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the right type. A missing
    // id or a view of another class makes binding fail at once instead of leaving a null field.
    target.expenditurePieChart = Utils.findRequiredViewAsType(source, R.id.expenditure_pie_chart, "field 'expenditurePieChart'", PieChart.class);
    target.expenditureBarChart = Utils.findRequiredViewAsType(source, R.id.expenditure_bar_chart, "field 'expenditureBarChart'", BarChart.class);
    target.expenditureLineChart = Utils.findRequiredViewAsType(source, R.id.expenditure_line_chart, "field 'expenditureLineChart'", LineChart.class);
    target.expenditureTotal = Utils.findRequiredViewAsType(source, R.id.expenditure_total, "field 'expenditureTotal'", TextView.class);
    target.expenditureRecyclerview = Utils.findRequiredViewAsType(source, R.id.expenditure_recyclerview, "field 'expenditureRecyclerview'", RecyclerView.class);
    target.expenditureAmount = Utils.findRequiredViewAsType(source, R.id.expenditure_amount, "field 'expenditureAmount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenditureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read, checked and cleared before the fields are nulled, so a repeated unbind
    // throws instead of acting on a fragment that was already cleared.
    this.target = null;

    target.expenditurePieChart = null;
    target.expenditureBarChart = null;
    target.expenditureLineChart = null;
    target.expenditureTotal = null;
    target.expenditureRecyclerview = null;
    target.expenditureAmount = null;
  }
}

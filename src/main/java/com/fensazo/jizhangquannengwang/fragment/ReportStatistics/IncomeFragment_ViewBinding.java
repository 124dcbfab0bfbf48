/*
 * Binds the six views IncomeFragment uses: pie, bar and line charts, a total TextView, a
 * RecyclerView and a LinearLayout, each found by its income_ id in the inflated view. unbind nulls
 * those same six fields and drops the fragment reference, so a second call throws
 * IllegalStateException.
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

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  @UiThread
  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    // The description string passed with each id names the field, and it appears in the exception
    // thrown when that id is missing or has the wrong view class.
    target.incomePieChart = Utils.findRequiredViewAsType(source, R.id.income_pie_chart, "field 'incomePieChart'", PieChart.class);
    target.incomeBarChart = Utils.findRequiredViewAsType(source, R.id.income_bar_chart, "field 'incomeBarChart'", BarChart.class);
    target.incomeLineChart = Utils.findRequiredViewAsType(source, R.id.income_line_chart, "field 'incomeLineChart'", LineChart.class);
    target.incomeTotal = Utils.findRequiredViewAsType(source, R.id.income_total, "field 'incomeTotal'", TextView.class);
    target.incomeRecyclerview = Utils.findRequiredViewAsType(source, R.id.income_recyclerview, "field 'incomeRecyclerview'", RecyclerView.class);
    target.incomeAmount = Utils.findRequiredViewAsType(source, R.id.income_amount, "field 'incomeAmount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomePieChart = null;
    target.incomeBarChart = null;
    target.incomeLineChart = null;
    target.incomeTotal = null;
    target.incomeRecyclerview = null;
    target.incomeAmount = null;
  }
}

/*
 * Connects ReportActivity to its layout through Butter Knife: it looks up each required view,
 * stores it in the activity's package-visible fields, and sends clicks on eight views to
 * onViewClicked. The constructor does all lookups and listener wiring at once. Each clickable view
 * is also kept in a field of its own so unbind can detach its listener. unbind reverses this and
 * can run only once per instance.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReportActivity target;

  /**
   * Each of these holds one clickable view so its listener can be removed in unbind, even after
   * the activity field is cleared.
   */
  private View reportIvReturnView;
  private View reportYearClickView;
  private View reportMonthClickView;
  private View reportWeekClickView;
  private View reportDayClickView;
  private View reportLlClickView;
  private View reportBookClickView;
  private View reportChartClickView;

  /**
   * Uses the window's decor view as the root, so every id must exist in the activity's current
   * content.
   */
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: the description string goes into the error Butter Knife raises when
   * the id is missing or has the wrong type.
   */
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.reportRlName = Utils.findRequiredViewAsType(source, R.id.report_rl_name, "field 'reportRlName'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the same object gets the listener and the field.
    view = Utils.findRequiredView(source, R.id.report_iv_return, "field 'reportIvReturn' and method 'onViewClicked'");
    target.reportIvReturn = Utils.castView(view, R.id.report_iv_return, "field 'reportIvReturn'", ImageView.class);
    reportIvReturnView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reportRlTitle = Utils.findRequiredViewAsType(source, R.id.report_rl_title, "field 'reportRlTitle'", RelativeLayout.class);
    target.rsDateTypeItem = Utils.findRequiredViewAsType(source, R.id.rs_date_type_item, "field 'rsDateTypeItem'", TextView.class);
    target.rsDateType = Utils.findRequiredViewAsType(source, R.id.rs_date_type, "field 'rsDateType'", LinearLayout.class);
    target.reportYearTv = Utils.findRequiredViewAsType(source, R.id.report_year_tv, "field 'reportYearTv'", TextView.class);
    // Underline views are kept as plain View because setDateType only changes their visibility.
    target.reportYearView = Utils.findRequiredView(source, R.id.report_year_view, "field 'reportYearView'");
    view = Utils.findRequiredView(source, R.id.report_year, "field 'reportYear' and method 'onViewClicked'");
    target.reportYear = Utils.castView(view, R.id.report_year, "field 'reportYear'", LinearLayout.class);
    reportYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reportMonthTv = Utils.findRequiredViewAsType(source, R.id.report_month_tv, "field 'reportMonthTv'", TextView.class);
    target.reportMonthView = Utils.findRequiredView(source, R.id.report_month_view, "field 'reportMonthView'");
    view = Utils.findRequiredView(source, R.id.report_month, "field 'reportMonth' and method 'onViewClicked'");
    target.reportMonth = Utils.castView(view, R.id.report_month, "field 'reportMonth'", LinearLayout.class);
    reportMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reportWeekTv = Utils.findRequiredViewAsType(source, R.id.report_week_tv, "field 'reportWeekTv'", TextView.class);
    target.reportWeekView = Utils.findRequiredView(source, R.id.report_week_view, "field 'reportWeekView'");
    view = Utils.findRequiredView(source, R.id.report_week, "field 'reportWeek' and method 'onViewClicked'");
    target.reportWeek = Utils.castView(view, R.id.report_week, "field 'reportWeek'", LinearLayout.class);
    reportWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reportDayTv = Utils.findRequiredViewAsType(source, R.id.report_day_tv, "field 'reportDayTv'", TextView.class);
    target.reportDayView = Utils.findRequiredView(source, R.id.report_day_view, "field 'reportDayView'");
    view = Utils.findRequiredView(source, R.id.report_day, "field 'reportDay' and method 'onViewClicked'");
    target.reportDay = Utils.castView(view, R.id.report_day, "field 'reportDay'", LinearLayout.class);
    reportDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This row opens the date picker through onViewClicked, even though its field name gives no
    // hint of that.
    view = Utils.findRequiredView(source, R.id.report_ll, "field 'reportLl' and method 'onViewClicked'");
    target.reportLl = Utils.castView(view, R.id.report_ll, "field 'reportLl'", LinearLayout.class);
    reportLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The tab strip and pager are bound without listeners; ReportActivity.init wires them to each
    // other.
    target.reportSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.report_smartTabLayout, "field 'reportSmartTabLayout'", SmartTabLayout.class);
    target.reportViewPager = Utils.findRequiredViewAsType(source, R.id.report_viewPager, "field 'reportViewPager'", ViewPager.class);
    target.reportBookItem = Utils.findRequiredViewAsType(source, R.id.report_book_item, "field 'reportBookItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_book, "field 'reportBook' and method 'onViewClicked'");
    target.reportBook = Utils.castView(view, R.id.report_book, "field 'reportBook'", LinearLayout.class);
    reportBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The chart toggle is the last click target; onViewClicked cycles chart_type when it is
    // tapped.
    view = Utils.findRequiredView(source, R.id.report_chart, "field 'reportChart' and method 'onViewClicked'");
    target.reportChart = Utils.castView(view, R.id.report_chart, "field 'reportChart'", ImageView.class);
    reportChartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so this instance cannot be reused.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once unbinding is done.
    target.reportRlName = null;
    target.reportIvReturn = null;
    target.reportRlTitle = null;
    target.rsDateTypeItem = null;
    target.rsDateType = null;
    target.reportYearTv = null;
    target.reportYearView = null;
    target.reportYear = null;
    target.reportMonthTv = null;
    target.reportMonthView = null;
    target.reportMonth = null;
    target.reportWeekTv = null;
    target.reportWeekView = null;
    target.reportWeek = null;
    target.reportDayTv = null;
    target.reportDayView = null;
    target.reportDay = null;
    target.reportLl = null;
    target.reportSmartTabLayout = null;
    target.reportViewPager = null;
    target.reportBookItem = null;
    target.reportBook = null;
    target.reportChart = null;

    // Listeners are removed from the saved views, which still exist, so later taps no longer reach
    // the activity.
    reportIvReturnView.setOnClickListener(null);
    reportIvReturnView = null;
    reportYearClickView.setOnClickListener(null);
    reportYearClickView = null;
    reportMonthClickView.setOnClickListener(null);
    reportMonthClickView = null;
    reportWeekClickView.setOnClickListener(null);
    reportWeekClickView = null;
    reportDayClickView.setOnClickListener(null);
    reportDayClickView = null;
    reportLlClickView.setOnClickListener(null);
    reportLlClickView = null;
    reportBookClickView.setOnClickListener(null);
    reportBookClickView = null;
    reportChartClickView.setOnClickListener(null);
    reportChartClickView = null;
  }
}

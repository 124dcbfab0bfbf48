/*
 * Binds the asset summary screen's views from a root view into AssetStewardActivity's fields, and
 * routes clicks on the return icon and the add icon to its onViewClicked. unbind clears those
 * fields and listeners. All lookups happen in the constructor, so the layout must be set first, as
 * init does before calling ButterKnife.bind. Every view is required: a missing id, or a view of
 * another type, makes the constructor throw with the field named in the message. The two click
 * views are held in their own fields only so unbind can detach their listeners.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.widget.RiseNumberTV.RiseNumberTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance per bind call; it has no further use after unbind.
 */
public class AssetStewardActivity_ViewBinding implements Unbinder {
  private AssetStewardActivity target;

  private View assetStewardIvReturnView;

  private View calendarIvAddView;

  public AssetStewardActivity_ViewBinding(AssetStewardActivity target) {
    // Searching from the decor view finds any view set as the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AssetStewardActivity_ViewBinding(final AssetStewardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.asset_steward_iv_return, "field 'assetStewardIvReturn' and method 'onViewClicked'");
    target.assetStewardIvReturn = Utils.castView(view, R.id.asset_steward_iv_return, "field 'assetStewardIvReturn'", ImageView.class);
    assetStewardIvReturnView = view;
    // Debounced, so rapid repeat taps on the return icon call onViewClicked once rather than once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to a field only; no listener is set on this view.
    target.assetStewardSelectedDate = Utils.findRequiredViewAsType(source, R.id.asset_steward_selected_date, "field 'assetStewardSelectedDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendar_iv_add, "field 'calendarIvAdd' and method 'onViewClicked'");
    target.calendarIvAdd = Utils.castView(view, R.id.calendar_iv_add, "field 'calendarIvAdd'", ImageView.class);
    calendarIvAddView = view;
    // Clicks on the add icon go to the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.assetStewardTitle = Utils.findRequiredViewAsType(source, R.id.asset_steward_title, "field 'assetStewardTitle'", RelativeLayout.class);
    // The counters must be RiseNumberTextView instances in the layout, because setData calls
    // setFloat and start on them.
    target.assetStewardTotalAssets = Utils.findRequiredViewAsType(source, R.id.asset_steward_total_assets, "field 'assetStewardTotalAssets'", RiseNumberTextView.class);
    target.assetStewardLlTotalAssets = Utils.findRequiredViewAsType(source, R.id.asset_steward_ll_total_assets, "field 'assetStewardLlTotalAssets'", LinearLayout.class);
    target.assetStewardTotalRevenue = Utils.findRequiredViewAsType(source, R.id.asset_steward_total_revenue, "field 'assetStewardTotalRevenue'", RiseNumberTextView.class);
    target.assetStewardTotalExpenses = Utils.findRequiredViewAsType(source, R.id.asset_steward_total_expenses, "field 'assetStewardTotalExpenses'", RiseNumberTextView.class);
    target.assetStewardLl2TotalAssets = Utils.findRequiredViewAsType(source, R.id.asset_steward_ll2_total_assets, "field 'assetStewardLl2TotalAssets'", LinearLayout.class);
    target.assetStewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.asset_steward_recycler_view, "field 'assetStewardRecyclerView'", RecyclerView.class);
    target.assetStewardTvTotalAssets = Utils.findRequiredViewAsType(source, R.id.asset_steward_tv_total_assets, "field 'assetStewardTvTotalAssets'", TextView.class);
    target.assetStewardTvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.asset_steward_tv_total_revenue, "field 'assetStewardTvTotalRevenue'", TextView.class);
    target.assetStewardTvTotalExpenses = Utils.findRequiredViewAsType(source, R.id.asset_steward_tv_total_expenses, "field 'assetStewardTvTotalExpenses'", TextView.class);
    // The refresh layout that init configures and attaches its refresh listener to.
    target.asSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.as_smartrefreshlayout, "field 'asSmartrefreshlayout'", SmartRefreshLayout.class);
    target.assetStewardTvYesterdayRevenue = Utils.findRequiredViewAsType(source, R.id.asset_steward_tv_yesterday_revenue, "field 'assetStewardTvYesterdayRevenue'", TextView.class);
    target.assetStewardYesterdayRevenue = Utils.findRequiredViewAsType(source, R.id.asset_steward_yesterday_revenue, "field 'assetStewardYesterdayRevenue'", RiseNumberTextView.class);
  }

  @Override
  public void unbind() {
    AssetStewardActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assetStewardIvReturn = null;
    target.assetStewardSelectedDate = null;
    target.calendarIvAdd = null;
    target.assetStewardTitle = null;
    target.assetStewardTotalAssets = null;
    target.assetStewardLlTotalAssets = null;
    target.assetStewardTotalRevenue = null;
    target.assetStewardTotalExpenses = null;
    target.assetStewardLl2TotalAssets = null;
    target.assetStewardRecyclerView = null;
    target.assetStewardTvTotalAssets = null;
    target.assetStewardTvTotalRevenue = null;
    target.assetStewardTvTotalExpenses = null;
    target.asSmartrefreshlayout = null;
    target.assetStewardTvYesterdayRevenue = null;
    target.assetStewardYesterdayRevenue = null;

    // Listeners are removed from the views as well, because nulling the target's fields alone
    // would leave them attached.
    assetStewardIvReturnView.setOnClickListener(null);
    assetStewardIvReturnView = null;
    calendarIvAddView.setOnClickListener(null);
    calendarIvAddView = null;
  }
}

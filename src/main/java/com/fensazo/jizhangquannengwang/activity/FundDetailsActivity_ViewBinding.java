/*
 * Binds the views of the fund details layout to the fields of a FundDetailsActivity, sends clicks
 * on three of them to its onViewClicked, and undoes all of this on unbind. The one-argument
 * constructor searches the activity's window and hands off to the two-argument constructor, which
 * looks up each view by id and casts it. A view that is missing or of the wrong type makes binding
 * fail. The three clickable views are also held in this object's own fields, so unbind can remove
 * their listeners after it has nulled the activity's fields.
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
import com.fensazo.jizhangquannengwang.widget.CircleImageView;

public class FundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; unbind uses that null to detect a second
   * call.
   */
  private FundDetailsActivity target;

  /**
   * The clickable views are kept here because unbind nulls the activity's copies before it removes
   * the listeners.
   */
  private View view7f090139;

  private View view7f090136;

  private View view7f090141;

  /**
   * The search starts at the window's decor view, so the activity's layout must already be set, or
   * the required lookups fail.
   */
  public FundDetailsActivity_ViewBinding(FundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FundDetailsActivity_ViewBinding(final FundDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The view is first looked up as a plain View because the same instance is both cast into the
    // field and given the click listener; the description string appears in the error if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.df_iv_return, "field 'dfIvReturn' and method 'onViewClicked'");
    target.dfIvReturn = Utils.castView(view, R.id.df_iv_return, "field 'dfIvReturn'", ImageView.class);
    view7f090139 = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another. All three
    // listeners call the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dfSelectedDate = Utils.findRequiredViewAsType(source, R.id.df_selected_date, "field 'dfSelectedDate'", TextView.class);
    target.fdTitle = Utils.findRequiredViewAsType(source, R.id.fd_title, "field 'fdTitle'", RelativeLayout.class);
    target.dfCiv = Utils.findRequiredViewAsType(source, R.id.df_civ, "field 'dfCiv'", CircleImageView.class);
    target.dfName = Utils.findRequiredViewAsType(source, R.id.df_name, "field 'dfName'", TextView.class);
    target.dfAmount = Utils.findRequiredViewAsType(source, R.id.df_amount, "field 'dfAmount'", TextView.class);
    target.dfIncome = Utils.findRequiredViewAsType(source, R.id.df_income, "field 'dfIncome'", TextView.class);
    target.dfExpenditure = Utils.findRequiredViewAsType(source, R.id.df_expenditure, "field 'dfExpenditure'", TextView.class);
    target.dfLl = Utils.findRequiredViewAsType(source, R.id.df_ll, "field 'dfLl'", LinearLayout.class);
    target.dfOperating = Utils.findRequiredViewAsType(source, R.id.df_operating, "field 'dfOperating'", TextView.class);
    target.dfRecyclerView = Utils.findRequiredViewAsType(source, R.id.df_recycler_view, "field 'dfRecyclerView'", RecyclerView.class);
    // This view is bound without a type check, so the layout may use any View subclass for this
    // id.
    target.dfVi01 = Utils.findRequiredView(source, R.id.df_vi01, "field 'dfVi01'");
    view = Utils.findRequiredView(source, R.id.df_delete, "field 'dfDelete' and method 'onViewClicked'");
    target.dfDelete = Utils.castView(view, R.id.df_delete, "field 'dfDelete'", ImageView.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dfMenu = Utils.findRequiredViewAsType(source, R.id.df_menu, "field 'dfMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.df_selected_modify, "field 'dfSelectedModify' and method 'onViewClicked'");
    target.dfSelectedModify = Utils.castView(view, R.id.df_selected_modify, "field 'dfSelectedModify'", TextView.class);
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FundDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dfIvReturn = null;
    target.dfSelectedDate = null;
    target.fdTitle = null;
    target.dfCiv = null;
    target.dfName = null;
    target.dfAmount = null;
    target.dfIncome = null;
    target.dfExpenditure = null;
    target.dfLl = null;
    target.dfOperating = null;
    target.dfRecyclerView = null;
    target.dfVi01 = null;
    target.dfDelete = null;
    target.dfMenu = null;
    target.dfSelectedModify = null;

    // Listeners are removed through the retained references, because the activity fields were
    // nulled just above.
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
  }
}

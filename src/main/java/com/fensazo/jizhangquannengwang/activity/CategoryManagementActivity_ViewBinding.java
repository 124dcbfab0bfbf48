/*
 * Connects CategoryManagementActivity to its layout by looking up each bound view by id, casting
 * it to the field's type and storing it in the activity. Four of those views also get debounced
 * click listeners that forward to the activity's onViewClicked. The listener-carrying views are
 * also kept here so unbind can detach them. A binding is created once per target, and unbind may
 * run only once, after which the activity's fields are null.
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

public class CategoryManagementActivity_ViewBinding implements Unbinder {
  private CategoryManagementActivity target;

  private View view7f0900e8;

  private View view7f0900e3;

  private View view7f0900e7;

  private View view7f0900e5;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public CategoryManagementActivity_ViewBinding(CategoryManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings name the field and method involved and serve as error text when a
   * required view id is missing or has the wrong type.
   */
  public CategoryManagementActivity_ViewBinding(final CategoryManagementActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.category_management_iv_return, "field 'categoryManagementIvReturn' and method 'onViewClicked'");
    target.categoryManagementIvReturn = Utils.castView(view, R.id.category_management_iv_return, "field 'categoryManagementIvReturn'", ImageView.class);
    view7f0900e8 = view;
    // Debounced so that rapid repeat taps do not run onViewClicked twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.categoryManagementCarryOut = Utils.findRequiredViewAsType(source, R.id.category_management_carry_out, "field 'categoryManagementCarryOut'", TextView.class);
    target.categoryManagementTitle = Utils.findRequiredViewAsType(source, R.id.category_management_title, "field 'categoryManagementTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.category_management_expenditure, "field 'categoryManagementExpenditure' and method 'onViewClicked'");
    target.categoryManagementExpenditure = Utils.castView(view, R.id.category_management_expenditure, "field 'categoryManagementExpenditure'", TextView.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_management_income, "field 'categoryManagementIncome' and method 'onViewClicked'");
    target.categoryManagementIncome = Utils.castView(view, R.id.category_management_income, "field 'categoryManagementIncome'", TextView.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.categoryManagementLl = Utils.findRequiredViewAsType(source, R.id.category_management_ll, "field 'categoryManagementLl'", LinearLayout.class);
    target.categoryManagementRecyclerview = Utils.findRequiredViewAsType(source, R.id.category_management_recyclerview, "field 'categoryManagementRecyclerview'", RecyclerView.class);
    // Only View is required here, so no cast is made.
    target.categoryManagementVi = Utils.findRequiredView(source, R.id.category_management_vi, "field 'categoryManagementVi'");
    view = Utils.findRequiredView(source, R.id.category_management_add_category, "field 'categoryManagementAddCategory' and method 'onViewClicked'");
    target.categoryManagementAddCategory = Utils.castView(view, R.id.category_management_add_category, "field 'categoryManagementAddCategory'", LinearLayout.class);
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.categoryManagementLlHide = Utils.findRequiredViewAsType(source, R.id.category_management_ll_hide, "field 'categoryManagementLlHide'", LinearLayout.class);
    target.categoryManagementHide = Utils.findRequiredViewAsType(source, R.id.category_management_hide, "field 'categoryManagementHide'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryManagementIvReturn = null;
    target.categoryManagementCarryOut = null;
    target.categoryManagementTitle = null;
    target.categoryManagementExpenditure = null;
    target.categoryManagementIncome = null;
    target.categoryManagementLl = null;
    target.categoryManagementRecyclerview = null;
    target.categoryManagementVi = null;
    target.categoryManagementAddCategory = null;
    target.categoryManagementLlHide = null;
    target.categoryManagementHide = null;

    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
  }
}

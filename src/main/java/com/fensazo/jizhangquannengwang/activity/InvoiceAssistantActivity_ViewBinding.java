/*
 * Connects InvoiceAssistantActivity's view fields to its layout and sends clicks on the return
 * image and the add text to onViewClicked. Each lookup by id fails at bind time if the view is
 * missing or has another type. unbind nulls the fields and removes both listeners, and calling it
 * twice throws.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceAssistantActivity_ViewBinding implements Unbinder {
  private InvoiceAssistantActivity target;

  /**
   * Return view, kept so unbind can detach its listener.
   */
  private View view7f0901ba;

  /**
   * Add view, kept for the same reason.
   */
  private View view7f0901b9;

  public InvoiceAssistantActivity_ViewBinding(InvoiceAssistantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceAssistantActivity_ViewBinding(final InvoiceAssistantActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ia_iv_return, "field 'iaIvReturn' and method 'onViewClicked'");
    target.iaIvReturn = Utils.castView(view, R.id.ia_iv_return, "field 'iaIvReturn'", ImageView.class);
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id; both listeners
        // share that one method.
        target.onViewClicked(p0);
      }
    });
    target.iaSelectedDate = Utils.findRequiredViewAsType(source, R.id.ia_selected_date, "field 'iaSelectedDate'", TextView.class);
    target.iaTitle = Utils.findRequiredViewAsType(source, R.id.ia_title, "field 'iaTitle'", RelativeLayout.class);
    target.iaRecyclerView = Utils.findRequiredViewAsType(source, R.id.ia_recycler_view, "field 'iaRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ia_add, "field 'iaAdd' and method 'onViewClicked'");
    target.iaAdd = Utils.castView(view, R.id.ia_add, "field 'iaAdd'", TextView.class);
    view7f0901b9 = view;
    // Debounced like the return listener, so a second tap on add that arrives before the first is
    // handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here; the activity sets the refresh listener itself in init.
    target.iaSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.ia_smartrefreshlayout, "field 'iaSmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceAssistantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iaIvReturn = null;
    target.iaSelectedDate = null;
    target.iaTitle = null;
    target.iaRecyclerView = null;
    target.iaAdd = null;
    target.iaSmartrefreshlayout = null;

    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}

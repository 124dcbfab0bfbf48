/*
 * Looks up the invoice form's views inside a root view, stores them in the target activity's
 * fields, and wires the return icon and the confirm button to the activity's onViewClicked. unbind
 * later reverses all of it. The two-argument constructor does every lookup at once, so the layout
 * must already be set on the activity. unbind may run only once per binding, because it nulls
 * target and throws on a second call.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

/**
 * Implements Unbinder so the owner can release every view reference and click listener with one
 * unbind call.
 */
public class AddInvoiceAssistantActvity_ViewBinding implements Unbinder {
  private AddInvoiceAssistantActvity target;

  /**
   * Kept only so unbind can remove the click listener from the return icon; the target's own field
   * is nulled separately.
   */
  private View aiaIvReturnView;

  /**
   * Kept only so unbind can remove the click listener from the confirm button.
   */
  private View aiaOkView;

  public AddInvoiceAssistantActvity_ViewBinding(AddInvoiceAssistantActvity target) {
    // Uses the window's decor view as the search root, which covers whatever content has been set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public AddInvoiceAssistantActvity_ViewBinding(final AddInvoiceAssistantActvity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.aia_iv_return, "field 'aiaIvReturn' and method 'onViewClicked'");
    target.aiaIvReturn = Utils.castView(view, R.id.aia_iv_return, "field 'aiaIvReturn'", ImageView.class);
    aiaIvReturnView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aiaSelectedDate = Utils.findRequiredViewAsType(source, R.id.aia_selected_date, "field 'aiaSelectedDate'", TextView.class);
    target.aiaTitle = Utils.findRequiredViewAsType(source, R.id.aia_title, "field 'aiaTitle'", RelativeLayout.class);
    // aiaVi is bound as a plain View, so no cast to a subtype is needed.
    target.aiaVi = Utils.findRequiredView(source, R.id.aia_vi, "field 'aiaVi'");
    target.aiaName = Utils.findRequiredViewAsType(source, R.id.aia_name, "field 'aiaName'", EditText.class);
    target.aiaTaxNumber = Utils.findRequiredViewAsType(source, R.id.aia_tax_number, "field 'aiaTaxNumber'", EditText.class);
    target.aiaUnitAddress = Utils.findRequiredViewAsType(source, R.id.aia_unit_address, "field 'aiaUnitAddress'", EditText.class);
    target.aiaTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.aia_telephone_number, "field 'aiaTelephoneNumber'", EditText.class);
    target.aiaBankAccount = Utils.findRequiredViewAsType(source, R.id.aia_bank_account, "field 'aiaBankAccount'", EditText.class);
    target.aiaBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.aia_bank_account_number, "field 'aiaBankAccountNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aia_ok, "field 'aiaOk' and method 'onViewClicked'");
    target.aiaOk = Utils.castView(view, R.id.aia_ok, "field 'aiaOk'", Button.class);
    aiaOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddInvoiceAssistantActvity target = this.target;
    // target is cleared first, so a second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiaIvReturn = null;
    target.aiaSelectedDate = null;
    target.aiaTitle = null;
    target.aiaVi = null;
    target.aiaName = null;
    target.aiaTaxNumber = null;
    target.aiaUnitAddress = null;
    target.aiaTelephoneNumber = null;
    target.aiaBankAccount = null;
    target.aiaBankAccountNumber = null;
    target.aiaOk = null;

    // Detaching the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    aiaIvReturnView.setOnClickListener(null);
    aiaIvReturnView = null;
    aiaOkView.setOnClickListener(null);
    aiaOkView = null;
  }
}

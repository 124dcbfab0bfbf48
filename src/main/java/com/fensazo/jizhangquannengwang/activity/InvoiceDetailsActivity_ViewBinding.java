/*
 * Connects InvoiceDetailsActivity's view fields to its layout and sends clicks on the return
 * image, the modify button and the delete button to onViewClicked. Each click passes the clicked
 * view so the activity can tell the three apart by id. The constructor fails at bind time if any
 * required id is missing or has the wrong type. unbind nulls every field first, then removes the
 * three listeners, and throws if called again.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

public class InvoiceDetailsActivity_ViewBinding implements Unbinder {
  private InvoiceDetailsActivity target;

  /**
   * Return image, kept so unbind can detach its listener.
   */
  private View view7f0901c9;

  /**
   * Modify button, kept for the same reason.
   */
  private View view7f0901cb;

  /**
   * Delete button, kept for the same reason.
   */
  private View view7f0901c8;

  public InvoiceDetailsActivity_ViewBinding(InvoiceDetailsActivity target) {
    // With only the activity given, ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailsActivity_ViewBinding(final InvoiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_iv_return, "field 'idIvReturn' and method 'onViewClicked'");
    target.idIvReturn = Utils.castView(view, R.id.id_iv_return, "field 'idIvReturn'", ImageView.class);
    view7f0901c9 = view;
    // Debounced, so a second tap arriving before the first is handled is dropped and finish is not
    // called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are only looked up and cast.
    target.idSelectedDate = Utils.findRequiredViewAsType(source, R.id.id_selected_date, "field 'idSelectedDate'", TextView.class);
    target.idTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'idTitle'", RelativeLayout.class);
    target.idName = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'idName'", TextView.class);
    target.idTaxNumber = Utils.findRequiredViewAsType(source, R.id.id_tax_number, "field 'idTaxNumber'", TextView.class);
    target.idUnitAddress = Utils.findRequiredViewAsType(source, R.id.id_unit_address, "field 'idUnitAddress'", TextView.class);
    target.idTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.id_telephone_number, "field 'idTelephoneNumber'", TextView.class);
    target.idBankAccount = Utils.findRequiredViewAsType(source, R.id.id_bank_account, "field 'idBankAccount'", TextView.class);
    target.idBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.id_bank_account_number, "field 'idBankAccountNumber'", TextView.class);
    target.idLl = Utils.findRequiredViewAsType(source, R.id.id_ll, "field 'idLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_modify, "field 'idModify' and method 'onViewClicked'");
    target.idModify = Utils.castView(view, R.id.id_modify, "field 'idModify'", Button.class);
    view7f0901cb = view;
    // Dropping a tap that arrives before the first is handled keeps the edit screen from being
    // started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_delete, "field 'idDelete' and method 'onViewClicked'");
    target.idDelete = Utils.castView(view, R.id.id_delete, "field 'idDelete'", Button.class);
    view7f0901c8 = view;
    // The same debouncing keeps a quick second tap from opening a second delete dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idCreationTime = Utils.findRequiredViewAsType(source, R.id.id_creation_time, "field 'idCreationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second call hit the check above.
    this.target = null;

    target.idIvReturn = null;
    target.idSelectedDate = null;
    target.idTitle = null;
    target.idName = null;
    target.idTaxNumber = null;
    target.idUnitAddress = null;
    target.idTelephoneNumber = null;
    target.idBankAccount = null;
    target.idBankAccountNumber = null;
    target.idLl = null;
    target.idModify = null;
    target.idDelete = null;
    target.idCreationTime = null;

    // The kept views are used here because the target's fields were already nulled above.
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
  }
}

/*
 * Connects a PhoneNumberBindingActivity to its layout. The constructor finds each required view by
 * id and stores it in the activity's fields. It also wires three of those views (the return icon,
 * the send-messages label and the main button) to the activity's single onViewClicked handler.
 * Those three views are kept here as well, so that unbind can later detach their listeners. unbind
 * undoes the binding once, nulling the activity's fields and the listeners; a second call throws.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

public class PhoneNumberBindingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private PhoneNumberBindingActivity target;

  /**
   * Clickable views are held apart from the activity's fields so that unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View pnbIvReturnView;

  private View pnbRegisteredSendMessagesView;

  private View pnbButView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public PhoneNumberBindingActivity_ViewBinding(PhoneNumberBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneNumberBindingActivity_ViewBinding(final PhoneNumberBindingActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout, or has another widget type, makes the lookup throw,
    // so the layout ids and the widget types must stay in step with these fields.
    target.pnbTvName = Utils.findRequiredViewAsType(source, R.id.pnb_tv_name, "field 'pnbTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pnb_iv_return, "field 'pnbIvReturn' and method 'onViewClicked'");
    target.pnbIvReturn = Utils.castView(view, R.id.pnb_iv_return, "field 'pnbIvReturn'", ImageView.class);
    pnbIvReturnView = view;
    // The debouncing listener drops rapid repeat clicks. Each wired view passes itself along, so
    // onViewClicked has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pnbTitle = Utils.findRequiredViewAsType(source, R.id.pnb_title, "field 'pnbTitle'", RelativeLayout.class);
    target.pnbEtPhone = Utils.findRequiredViewAsType(source, R.id.pnb_et_phone, "field 'pnbEtPhone'", EditText.class);
    target.pnbEtDeletePhone = Utils.findRequiredViewAsType(source, R.id.pnb_et_delete_phone, "field 'pnbEtDeletePhone'", ImageView.class);
    target.pnbRegisteredEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.pnb_registered_et_verification_code, "field 'pnbRegisteredEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pnb_registered_send_messages, "field 'pnbRegisteredSendMessages' and method 'onViewClicked'");
    target.pnbRegisteredSendMessages = Utils.castView(view, R.id.pnb_registered_send_messages, "field 'pnbRegisteredSendMessages'", TextView.class);
    pnbRegisteredSendMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pnbRegistered = Utils.findRequiredViewAsType(source, R.id.pnb_registered, "field 'pnbRegistered'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pnb_but, "field 'pnbBut' and method 'onViewClicked'");
    target.pnbBut = Utils.castView(view, R.id.pnb_but, "field 'pnbBut'", Button.class);
    pnbButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pnbRegisteredPwd = Utils.findRequiredViewAsType(source, R.id.pnb_registered_pwd, "field 'pnbRegisteredPwd'", EditText.class);
    target.pnbRegisteredEtDeletePwd = Utils.findRequiredViewAsType(source, R.id.pnb_registered_et_delete_pwd, "field 'pnbRegisteredEtDeletePwd'", ImageView.class);
    target.pnbRegisteredConfirmPwd = Utils.findRequiredViewAsType(source, R.id.pnb_registered_confirm_pwd, "field 'pnbRegisteredConfirmPwd'", EditText.class);
    target.pnbRegisteredEtDeleteConfirmPwd = Utils.findRequiredViewAsType(source, R.id.pnb_registered_et_delete_confirm_pwd, "field 'pnbRegisteredEtDeleteConfirmPwd'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before touching any field, so a second unbind sees null and throws
    // instead of running again.
    PhoneNumberBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pnbTvName = null;
    target.pnbIvReturn = null;
    target.pnbTitle = null;
    target.pnbEtPhone = null;
    target.pnbEtDeletePhone = null;
    target.pnbRegisteredEtVerificationCode = null;
    target.pnbRegisteredSendMessages = null;
    target.pnbRegistered = null;
    target.pnbBut = null;
    target.pnbRegisteredPwd = null;
    target.pnbRegisteredEtDeletePwd = null;
    target.pnbRegisteredConfirmPwd = null;
    target.pnbRegisteredEtDeleteConfirmPwd = null;

    // Removing the listeners releases the anonymous objects that capture the activity, so these
    // views no longer keep it reachable.
    pnbIvReturnView.setOnClickListener(null);
    pnbIvReturnView = null;
    pnbRegisteredSendMessagesView.setOnClickListener(null);
    pnbRegisteredSendMessagesView = null;
    pnbButView.setOnClickListener(null);
    pnbButView = null;
  }
}

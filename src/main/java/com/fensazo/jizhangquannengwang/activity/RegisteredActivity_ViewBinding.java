/*
 * Connects a RegisteredActivity to its layout. It finds each required view by id, assigns it to
 * the activity's field and routes five views (the return icon, the send label, both eye icons and
 * the submit button) to onViewClicked. Those five views are also kept here, so that unbind can
 * detach their listeners after clearing the activity's fields. unbind works once and throws on a
 * second call.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private RegisteredActivity target;

  /**
   * Held apart from the activity's fields so that listener removal still works after those fields
   * are nulled.
   */
  private View registeredIvReturnView;

  private View registeredSendMessagesView;

  private View registeredUserPwdView;

  private View registeredUserPwdConfirmView;

  private View registeredButView;

  /**
   * Searches from the window's decor view, so the content view must be set first.
   * RegisteredActivity.init calls setContentView before it binds.
   */
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, and castView throws if the view has
    // another type, so the layout must keep these ids and widget types.
    view = Utils.findRequiredView(source, R.id.registered_iv_return, "field 'registeredIvReturn' and method 'onViewClicked'");
    target.registeredIvReturn = Utils.castView(view, R.id.registered_iv_return, "field 'registeredIvReturn'", ImageView.class);
    registeredIvReturnView = view;
    // Debouncing filters rapid repeat clicks before passing on the clicked view, and
    // onViewClicked's switch then decides the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registeredIvName = Utils.findRequiredViewAsType(source, R.id.registered_iv_name, "field 'registeredIvName'", TextView.class);
    target.registeredEtPhone = Utils.findRequiredViewAsType(source, R.id.registered_et_phone, "field 'registeredEtPhone'", EditText.class);
    target.registeredEtDeletePhone = Utils.findRequiredViewAsType(source, R.id.registered_et_delete_phone, "field 'registeredEtDeletePhone'", ImageView.class);
    target.registeredEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.registered_et_verification_code, "field 'registeredEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registered_send_messages, "field 'registeredSendMessages' and method 'onViewClicked'");
    target.registeredSendMessages = Utils.castView(view, R.id.registered_send_messages, "field 'registeredSendMessages'", TextView.class);
    registeredSendMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registeredPwd = Utils.findRequiredViewAsType(source, R.id.registered_pwd, "field 'registeredPwd'", EditText.class);
    // The eye icons are wired like buttons, so tapping them reaches the password-visibility toggle
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.registered_user_pwd, "field 'registeredUserPwd' and method 'onViewClicked'");
    target.registeredUserPwd = Utils.castView(view, R.id.registered_user_pwd, "field 'registeredUserPwd'", ImageView.class);
    registeredUserPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registeredPwdConfirm = Utils.findRequiredViewAsType(source, R.id.registered_pwd_confirm, "field 'registeredPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registered_user_pwd_confirm, "field 'registeredUserPwdConfirm' and method 'onViewClicked'");
    target.registeredUserPwdConfirm = Utils.castView(view, R.id.registered_user_pwd_confirm, "field 'registeredUserPwdConfirm'", ImageView.class);
    registeredUserPwdConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registeredLl = Utils.findRequiredViewAsType(source, R.id.registered_ll, "field 'registeredLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.registered_but, "field 'registeredBut' and method 'onViewClicked'");
    target.registeredBut = Utils.castView(view, R.id.registered_but, "field 'registeredBut'", Button.class);
    registeredButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so any later unbind call finds null and throws.
    RegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registeredIvReturn = null;
    target.registeredIvName = null;
    target.registeredEtPhone = null;
    target.registeredEtDeletePhone = null;
    target.registeredEtVerificationCode = null;
    target.registeredSendMessages = null;
    target.registeredPwd = null;
    target.registeredUserPwd = null;
    target.registeredPwdConfirm = null;
    target.registeredUserPwdConfirm = null;
    target.registeredLl = null;
    target.registeredBut = null;

    // Detaching the listeners releases the anonymous objects that capture the activity.
    registeredIvReturnView.setOnClickListener(null);
    registeredIvReturnView = null;
    registeredSendMessagesView.setOnClickListener(null);
    registeredSendMessagesView = null;
    registeredUserPwdView.setOnClickListener(null);
    registeredUserPwdView = null;
    registeredUserPwdConfirmView.setOnClickListener(null);
    registeredUserPwdConfirmView = null;
    registeredButView.setOnClickListener(null);
    registeredButView = null;
  }
}

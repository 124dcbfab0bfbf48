/*
 * Connects LogInActivity's fields to the views in its layout and sends clicks on six of them to
 * onViewClicked. The constructor looks up each required view, casts it to the field's type, and
 * attaches a debouncing click listener where a click method is bound. unbind later clears every
 * field and listener and may run only once per binding.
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

public class LogInActivity_ViewBinding implements Unbinder {
  private LogInActivity target;

  private View loginIvReturnView;
  private View loginButView;
  private View loginForgetPasswordView;
  private View loginChangePasswordView;
  private View weChatLoginView;
  private View loginUserPwdView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set before this
   * runs.
   */
  public LogInActivity_ViewBinding(LogInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a wrong view type throws an exception naming the
   * field, rather than leaving a null field.
   */
  public LogInActivity_ViewBinding(final LogInActivity target, View source) {
    this.target = target;

    View view;
    // Views that also have a click method are kept in a private field so unbind can remove their
    // listener later.
    view = Utils.findRequiredView(source, R.id.login_iv_return, "field 'loginIvReturn' and method 'onViewClicked'");
    target.loginIvReturn = Utils.castView(view, R.id.login_iv_return, "field 'loginIvReturn'", ImageView.class);
    loginIvReturnView = view;
    // DebouncingOnClickListener passes only the first of rapid repeated clicks to doClick, so one
    // tap cannot, for example, start two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginRegisteredEtPhone = Utils.findRequiredViewAsType(source, R.id.login_registered_et_phone, "field 'loginRegisteredEtPhone'", EditText.class);
    target.loginRegisteredEtDeletePhone = Utils.findRequiredViewAsType(source, R.id.login_registered_et_delete_phone, "field 'loginRegisteredEtDeletePhone'", ImageView.class);
    target.loginRegisteredPwd = Utils.findRequiredViewAsType(source, R.id.login_registered_pwd, "field 'loginRegisteredPwd'", EditText.class);
    target.logintLl = Utils.findRequiredViewAsType(source, R.id.logint_ll, "field 'logintLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_but, "field 'loginBut' and method 'onViewClicked'");
    target.loginBut = Utils.castView(view, R.id.login_but, "field 'loginBut'", Button.class);
    loginButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword' and method 'onViewClicked'");
    target.loginForgetPassword = Utils.castView(view, R.id.login_forget_password, "field 'loginForgetPassword'", TextView.class);
    loginForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_change_password, "field 'loginChangePassword' and method 'onViewClicked'");
    target.loginChangePassword = Utils.castView(view, R.id.login_change_password, "field 'loginChangePassword'", TextView.class);
    loginChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_chat_login, "field 'weChatLogin' and method 'onViewClicked'");
    target.weChatLogin = Utils.castView(view, R.id.we_chat_login, "field 'weChatLogin'", ImageView.class);
    weChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginIvName = Utils.findRequiredViewAsType(source, R.id.login_iv_name, "field 'loginIvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_user_pwd, "field 'loginUserPwd' and method 'onViewClicked'");
    target.loginUserPwd = Utils.castView(view, R.id.login_user_pwd, "field 'loginUserPwd'", ImageView.class);
    loginUserPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call fail with IllegalStateException instead of running
   * against null views.
   */
  @Override
  public void unbind() {
    LogInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginIvReturn = null;
    target.loginRegisteredEtPhone = null;
    target.loginRegisteredEtDeletePhone = null;
    target.loginRegisteredPwd = null;
    target.logintLl = null;
    target.loginBut = null;
    target.loginForgetPassword = null;
    target.loginChangePassword = null;
    target.weChatLogin = null;
    target.loginIvName = null;
    target.loginUserPwd = null;

    // The listeners are detached because each one holds a reference to the activity through
    // target.
    loginIvReturnView.setOnClickListener(null);
    loginIvReturnView = null;
    loginButView.setOnClickListener(null);
    loginButView = null;
    loginForgetPasswordView.setOnClickListener(null);
    loginForgetPasswordView = null;
    loginChangePasswordView.setOnClickListener(null);
    loginChangePasswordView = null;
    weChatLoginView.setOnClickListener(null);
    weChatLoginView = null;
    loginUserPwdView.setOnClickListener(null);
    loginUserPwdView = null;
  }
}

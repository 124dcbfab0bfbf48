/*
 * Connects RetrievePasswordActivity to its layout. The constructor looks up each required view by
 * id, casts it into the matching activity field, and gives the back, send-code and confirm views
 * debouncing click listeners that forward to onViewClicked. Those three views are kept so unbind
 * can detach their listeners, and unbind nulls every field the constructor set.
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

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  private View rpIvReturnView;

  private View rpSendMessagesView;

  private View rpButView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the layout; castView then throws if
    // the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.rp_iv_return, "field 'rpIvReturn' and method 'onViewClicked'");
    target.rpIvReturn = Utils.castView(view, R.id.rp_iv_return, "field 'rpIvReturn'", ImageView.class);
    // Retained only so unbind can remove this listener later.
    rpIvReturnView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // activity, whose switch uses its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call and need no
    // retained reference.
    target.rpIvName = Utils.findRequiredViewAsType(source, R.id.rp_iv_name, "field 'rpIvName'", TextView.class);
    target.rpTop = Utils.findRequiredViewAsType(source, R.id.rp_top, "field 'rpTop'", RelativeLayout.class);
    target.rpEtPhone = Utils.findRequiredViewAsType(source, R.id.rp_et_phone, "field 'rpEtPhone'", EditText.class);
    target.rpEtDeletePhone = Utils.findRequiredViewAsType(source, R.id.rp_et_delete_phone, "field 'rpEtDeletePhone'", ImageView.class);
    target.rpEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.rp_et_verification_code, "field 'rpEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rp_send_messages, "field 'rpSendMessages' and method 'onViewClicked'");
    target.rpSendMessages = Utils.castView(view, R.id.rp_send_messages, "field 'rpSendMessages'", TextView.class);
    rpSendMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rpPwd = Utils.findRequiredViewAsType(source, R.id.rp_pwd, "field 'rpPwd'", EditText.class);
    target.rpUserPwd = Utils.findRequiredViewAsType(source, R.id.rp_user_pwd, "field 'rpUserPwd'", ImageView.class);
    target.rpPwdConfirm = Utils.findRequiredViewAsType(source, R.id.rp_pwd_confirm, "field 'rpPwdConfirm'", EditText.class);
    target.rpUserPwdConfirm = Utils.findRequiredViewAsType(source, R.id.rp_user_pwd_confirm, "field 'rpUserPwdConfirm'", ImageView.class);
    target.rpLl = Utils.findRequiredViewAsType(source, R.id.rp_ll, "field 'rpLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rp_but, "field 'rpBut' and method 'onViewClicked'");
    target.rpBut = Utils.castView(view, R.id.rp_but, "field 'rpBut'", Button.class);
    rpButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpIvReturn = null;
    target.rpIvName = null;
    target.rpTop = null;
    target.rpEtPhone = null;
    target.rpEtDeletePhone = null;
    target.rpEtVerificationCode = null;
    target.rpSendMessages = null;
    target.rpPwd = null;
    target.rpUserPwd = null;
    target.rpPwdConfirm = null;
    target.rpUserPwdConfirm = null;
    target.rpLl = null;
    target.rpBut = null;

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // keeping it reachable.
    rpIvReturnView.setOnClickListener(null);
    rpIvReturnView = null;
    rpSendMessagesView.setOnClickListener(null);
    rpSendMessagesView = null;
    rpButView.setOnClickListener(null);
    rpButView = null;
  }
}

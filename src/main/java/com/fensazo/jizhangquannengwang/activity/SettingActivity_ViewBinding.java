/*
 * Connects SettingActivity's view fields to its layout and sends taps on six of those views to the
 * activity's single onViewClicked handler. The one-argument constructor searches under the
 * window's decor view, while the two-argument constructor does the actual work against any root
 * view. Each tappable view is kept in a private field so that unbind can detach its listener
 * later; unbind also nulls the activity's view fields. Binding must happen after the activity's
 * content view exists, and unbind may run only once.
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
import com.fensazo.jizhangquannengwang.widget.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * Each of the six private View fields holds one view that was given a click listener, only so
   * that unbind can remove that listener again.
   */
  private View view7f080351;

  private View view7f08018b;

  private View view7f08018c;

  private View view7f080348;

  private View view7f080352;

  private View view7f080350;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the search root, so every id below must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // absent, so a layout without this view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.s_iv_return, "field 'sIvReturn' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, again naming the field in the
    // message.
    target.sIvReturn = Utils.castView(view, R.id.s_iv_return, "field 'sIvReturn'", ImageView.class);
    view7f080351 = view;
    // The debounced listener drops a second tap that lands before the first has been handled.
    // Every bound view forwards to the same onViewClicked, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are looked up and cast in one step and need no private field
    // here.
    target.sTitle = Utils.findRequiredViewAsType(source, R.id.s_title, "field 'sTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.s_head_portrait, "field 'sHeadPortrait' and method 'onViewClicked'");
    target.sHeadPortrait = Utils.castView(view, R.id.s_head_portrait, "field 'sHeadPortrait'", CircleImageView.class);
    view7f08018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_change_password, "field 'sChangePassword' and method 'onViewClicked'");
    target.sChangePassword = Utils.castView(view, R.id.s_change_password, "field 'sChangePassword'", RelativeLayout.class);
    view7f080352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sLl = Utils.findRequiredViewAsType(source, R.id.s_ll, "field 'sLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.s_sign_out, "field 'sSignOut' and method 'onViewClicked'");
    target.sSignOut = Utils.castView(view, R.id.s_sign_out, "field 'sSignOut'", Button.class);
    view7f08018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sName = Utils.findRequiredViewAsType(source, R.id.s_name, "field 'sName'", TextView.class);
    target.sWeChatNickname = Utils.findRequiredViewAsType(source, R.id.s_weChat_nickname, "field 'sWeChatNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.s_rl_weChat_nickname, "field 'sRlWeChatNickname' and method 'onViewClicked'");
    target.sRlWeChatNickname = Utils.castView(view, R.id.s_rl_weChat_nickname, "field 'sRlWeChatNickname'", RelativeLayout.class);
    view7f080348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sPhoneNumber = Utils.findRequiredViewAsType(source, R.id.s_phone_number, "field 'sPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.s_rl_phone_number, "field 'sRlPhoneNumber' and method 'onViewClicked'");
    target.sRlPhoneNumber = Utils.castView(view, R.id.s_rl_phone_number, "field 'sRlPhoneNumber'", RelativeLayout.class);
    view7f080350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // This guard makes a second unbind fail loudly instead of dereferencing fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view references lets the view tree be released even if the activity
    // object outlives it.
    target.sIvReturn = null;
    target.sTitle = null;
    target.sHeadPortrait = null;
    target.sChangePassword = null;
    target.sLl = null;
    target.sSignOut = null;
    target.sName = null;
    target.sWeChatNickname = null;
    target.sRlWeChatNickname = null;
    target.sPhoneNumber = null;
    target.sRlPhoneNumber = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding the activity reachable.
    view7f080351.setOnClickListener(null);
    view7f080351 = null;
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f080352.setOnClickListener(null);
    view7f080352 = null;
    view7f08018c.setOnClickListener(null);
    view7f08018c = null;
    view7f080348.setOnClickListener(null);
    view7f080348 = null;
    view7f080350.setOnClickListener(null);
    view7f080350 = null;
  }
}

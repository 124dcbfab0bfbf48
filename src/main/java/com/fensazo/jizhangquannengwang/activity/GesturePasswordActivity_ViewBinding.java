/*
 * Binds the six view fields of GesturePasswordActivity from its layout. Clicks on the return
 * button and on the forgot-password link go to onViewClicked, whose switch tells them apart by id.
 * The two-argument constructor does the lookups from a given root view. unbind nulls the fields
 * and removes both listeners, and it may run only once.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.widget.GesturePassword.LockPatternViewGroup;

public class GesturePasswordActivity_ViewBinding implements Unbinder {
  private GesturePasswordActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View view7f0901a8;

  private View view7f0901b0;

  public GesturePasswordActivity_ViewBinding(GesturePasswordActivity target) {
    // The search starts at the decor view, so the layout must already be set;
    // GesturePasswordActivity.init calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public GesturePasswordActivity_ViewBinding(final GesturePasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gesture_password_iv_return, "field 'gesturePasswordIvReturn' and method 'onViewClicked'");
    target.gesturePasswordIvReturn = Utils.castView(view, R.id.gesture_password_iv_return, "field 'gesturePasswordIvReturn'", ImageView.class);
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gesturePasswordSelectedDate = Utils.findRequiredViewAsType(source, R.id.gesture_password_selected_date, "field 'gesturePasswordSelectedDate'", TextView.class);
    target.gesturePasswordTitle = Utils.findRequiredViewAsType(source, R.id.gesture_password_title, "field 'gesturePasswordTitle'", RelativeLayout.class);
    target.gesturePasswordText = Utils.findRequiredViewAsType(source, R.id.gesture_password_text, "field 'gesturePasswordText'", TextView.class);
    // The cast check requires a LockPatternViewGroup; binding fails otherwise, before init can
    // install its pattern listener.
    target.gesturePasswordPwd = Utils.findRequiredViewAsType(source, R.id.gesture_password_pwd, "field 'gesturePasswordPwd'", LockPatternViewGroup.class);
    view = Utils.findRequiredView(source, R.id.gp_forget_password, "field 'gpForgetPassword' and method 'onViewClicked'");
    target.gpForgetPassword = Utils.castView(view, R.id.gp_forget_password, "field 'gpForgetPassword'", TextView.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GesturePasswordActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gesturePasswordIvReturn = null;
    target.gesturePasswordSelectedDate = null;
    target.gesturePasswordTitle = null;
    target.gesturePasswordText = null;
    target.gesturePasswordPwd = null;
    target.gpForgetPassword = null;

    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
  }
}

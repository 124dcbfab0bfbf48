/*
 * ButterKnife binding for GuidePagesActivity: it finds the splash container and bottom layout in
 * the decor view, and findRequiredViewAsType fails if either id is absent. unbind nulls both
 * fields.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

public class GuidePagesActivity_ViewBinding implements Unbinder {
  private GuidePagesActivity target;

  public GuidePagesActivity_ViewBinding(GuidePagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidePagesActivity_ViewBinding(GuidePagesActivity target, View source) {
    this.target = target;

    target.splashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splashContainer'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuidePagesActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashContainer = null;
    target.llBottom = null;
  }
}

/*
 * Connects AboutActivity's view fields to the views in its layout and routes taps on the return
 * icon to onViewClicked; unbind reverses both. The one-argument constructor searches the activity
 * window's decor view, so the layout must already be set.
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

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131296277;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_iv_return, "field 'aboutIvReturn' and method 'onViewClicked'");
    target.aboutIvReturn = Utils.castView(view, R.id.about_iv_return, "field 'aboutIvReturn'", ImageView.class);
    // Kept so unbind can detach the click listener from the return icon.
    view2131296277 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a fast double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.aboutRlTitle = Utils.findRequiredViewAsType(source, R.id.about_rl_title, "field 'aboutRlTitle'", RelativeLayout.class);
    target.aboutTvVersion = Utils.findRequiredViewAsType(source, R.id.about_tv_version, "field 'aboutTvVersion'", TextView.class);
    target.aboutRlName = Utils.findRequiredViewAsType(source, R.id.about_rl_name, "field 'aboutRlName'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutIvReturn = null;
    target.aboutRlTitle = null;
    target.aboutTvVersion = null;
    target.aboutRlName = null;

    view2131296277.setOnClickListener(null);
    view2131296277 = null;
  }
}

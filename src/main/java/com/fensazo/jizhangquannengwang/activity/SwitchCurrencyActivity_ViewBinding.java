/*
 * Binds SwitchCurrencyActivity's back button, title views, list and side bar into the activity's
 * fields. Clicks on the back button go to target.onViewClicked(), which takes no argument. unbind
 * nulls those fields and detaches the single listener, and a second unbind call throws.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;
import com.gjiazhe.wavesidebar.WaveSideBar;

public class SwitchCurrencyActivity_ViewBinding implements Unbinder {
  private SwitchCurrencyActivity target;

  /**
   * Kept only so unbind can clear the back button's listener.
   */
  private View scIvReturnView;

  public SwitchCurrencyActivity_ViewBinding(SwitchCurrencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchCurrencyActivity_ViewBinding(final SwitchCurrencyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sc_iv_return, "field 'scIvReturn' and method 'onViewClicked'");
    target.scIvReturn = Utils.castView(view, R.id.sc_iv_return, "field 'scIvReturn'", ImageView.class);
    scIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since this handler serves only the back button.
        target.onViewClicked();
      }
    });
    target.scRlName = Utils.findRequiredViewAsType(source, R.id.sc_rl_name, "field 'scRlName'", TextView.class);
    target.scRlTitle = Utils.findRequiredViewAsType(source, R.id.sc_rl_title, "field 'scRlTitle'", RelativeLayout.class);
    target.scRecyclerView = Utils.findRequiredViewAsType(source, R.id.sc_recycler_view, "field 'scRecyclerView'", RecyclerView.class);
    target.scWaveSideBarView = Utils.findRequiredViewAsType(source, R.id.sc_wave_side_bar_view, "field 'scWaveSideBarView'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    SwitchCurrencyActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scIvReturn = null;
    target.scRlName = null;
    target.scRlTitle = null;
    target.scRecyclerView = null;
    target.scWaveSideBarView = null;

    // Detaching the listener removes its hold on the activity before the reference is dropped.
    scIvReturnView.setOnClickListener(null);
    scIvReturnView = null;
  }
}

/*
 * Fills SuggestListActivity's seven view fields with views found by resource id, and routes clicks
 * on the return icon and the bottom button to onViewClicked, which branches on the view id. The
 * one-argument constructor searches from the window's decor view, so setContentView must already
 * have run, as it does in the activity's init. unbind clears every field and both listeners, and
 * throws IllegalStateException if it is called again.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuggestListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind checks this.
   */
  private SuggestListActivity target;

  /**
   * Kept so unbind can remove the return icon's listener.
   */
  private View view2131297288;

  /**
   * Kept so unbind can remove the bottom button's listener.
   */
  private View view2131297285;

  public SuggestListActivity_ViewBinding(SuggestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestListActivity_ViewBinding(final SuggestListActivity target, View source) {
    this.target = target;

    View view;
    target.suslName = Utils.findRequiredViewAsType(source, R.id.susl_name, "field 'suslName'", TextView.class);
    // Found as a View first because it needs both the field cast and a click listener.
    view = Utils.findRequiredView(source, R.id.susl_return, "field 'suslReturn' and method 'onViewClicked'");
    target.suslReturn = Utils.castView(view, R.id.susl_return, "field 'suslReturn'", ImageView.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.suslTitle = Utils.findRequiredViewAsType(source, R.id.susl_title, "field 'suslTitle'", RelativeLayout.class);
    target.suslRc = Utils.findRequiredViewAsType(source, R.id.susl_rc, "field 'suslRc'", RecyclerView.class);
    // The bottom button uses the same click method; the activity's switch tells the two apart by
    // id.
    view = Utils.findRequiredView(source, R.id.susl_bt_bottom, "field 'suslBtBottom' and method 'onViewClicked'");
    target.suslBtBottom = Utils.castView(view, R.id.susl_bt_bottom, "field 'suslBtBottom'", Button.class);
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.suslRl = Utils.findRequiredViewAsType(source, R.id.susl_rl, "field 'suslRl'", RelativeLayout.class);
    // Lookups with a missing id or a wrong type fail here, at bind time.
    target.suslSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.susl_smartrefreshlayout, "field 'suslSmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SuggestListActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suslName = null;
    target.suslReturn = null;
    target.suslTitle = null;
    target.suslRc = null;
    target.suslBtBottom = null;
    target.suslRl = null;
    target.suslSmartrefreshlayout = null;

    // Detaching the listeners stops the views from calling back into the activity.
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
  }
}

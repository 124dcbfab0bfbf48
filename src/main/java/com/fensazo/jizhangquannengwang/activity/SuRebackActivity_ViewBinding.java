/*
 * Fills SuRebackActivity's view fields with views found by resource id in the layout, and sends
 * clicks on the return icon and the bottom button to target.onViewClicked. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set.
 * unbind clears every field and both click listeners, and can run only once.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v7.widget.RecyclerView;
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

public class SuRebackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private SuRebackActivity target;

  /**
   * Keeps the return icon so unbind can remove its click listener.
   */
  private View view2131297279;

  /**
   * Keeps the bottom button for the same reason.
   */
  private View view2131296452;

  public SuRebackActivity_ViewBinding(SuRebackActivity target) {
    // Searching from the decor view reaches every view in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  public SuRebackActivity_ViewBinding(final SuRebackActivity target, View source) {
    this.target = target;

    View view;
    target.suaName = Utils.findRequiredViewAsType(source, R.id.sua_name, "field 'suaName'", TextView.class);
    // This view is both a field and a click source, so it is found once as a plain View and cast
    // on the next line.
    view = Utils.findRequiredView(source, R.id.sua_return, "field 'suaReturn' and method 'onViewClicked'");
    target.suaReturn = Utils.castView(view, R.id.sua_return, "field 'suaReturn'", ImageView.class);
    view2131297279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same method, which tells the two views apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    target.suaTitle = Utils.findRequiredViewAsType(source, R.id.sua_title, "field 'suaTitle'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rcImag = Utils.findRequiredViewAsType(source, R.id.rc_imag, "field 'rcImag'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rcType = Utils.findRequiredViewAsType(source, R.id.rc_type, "field 'rcType'", RecyclerView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    // A missing or wrongly typed view makes these lookups fail at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.bt_bottom, "field 'btBottom' and method 'onViewClicked'");
    target.btBottom = Utils.castView(view, R.id.bt_bottom, "field 'btBottom'", Button.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SuRebackActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suaName = null;
    target.suaReturn = null;
    target.suaTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.rcImag = null;
    target.ll = null;
    target.rcType = null;
    target.ll01 = null;
    target.btBottom = null;

    // Removing the listeners means the views no longer reach the activity through them.
    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}

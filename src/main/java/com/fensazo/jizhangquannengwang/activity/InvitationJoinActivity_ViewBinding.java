/*
 * Connects InvitationJoinActivity's view fields to the views in its layout and sends clicks on the
 * return image to onViewClicked. The constructor finds each view by id and fails at bind time if
 * any is missing or has the wrong type. unbind later clears those fields and removes the listener.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

public class InvitationJoinActivity_ViewBinding implements Unbinder {
  private InvitationJoinActivity target;

  /**
   * Keeps the return view so unbind can remove its click listener after the target's fields are
   * nulled.
   */
  private View view7f0901d4;

  public InvitationJoinActivity_ViewBinding(InvitationJoinActivity target) {
    // With only the activity given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationJoinActivity_ViewBinding(final InvitationJoinActivity target, View source) {
    this.target = target;

    View view;
    target.ijRlName = Utils.findRequiredViewAsType(source, R.id.ij_rl_name, "field 'ijRlName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ij_iv_return, "field 'ijIvReturn' and method 'onViewClicked'");
    target.ijIvReturn = Utils.castView(view, R.id.ij_iv_return, "field 'ijIvReturn'", ImageView.class);
    view7f0901d4 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ijRlTitle = Utils.findRequiredViewAsType(source, R.id.ij_rl_title, "field 'ijRlTitle'", RelativeLayout.class);
    target.ijImg = Utils.findRequiredViewAsType(source, R.id.ij_img, "field 'ijImg'", ImageView.class);
    target.addBookPrompt = Utils.findRequiredViewAsType(source, R.id.add_book_prompt, "field 'addBookPrompt'", TextView.class);
    target.ijLl = Utils.findRequiredViewAsType(source, R.id.ij_ll, "field 'ijLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvitationJoinActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijRlName = null;
    target.ijIvReturn = null;
    target.ijRlTitle = null;
    target.ijImg = null;
    target.addBookPrompt = null;
    target.ijLl = null;

    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
  }
}

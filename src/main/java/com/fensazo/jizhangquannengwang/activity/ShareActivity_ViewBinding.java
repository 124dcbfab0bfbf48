/*
 * Connects ShareActivity to its layout by looking up each view under a root view and storing it in
 * one of the activity's fields. Four of those views also get click listeners that forward to
 * target.onViewClicked with the clicked view. The activity's onViewClicked therefore has to tell
 * those four apart by the view it receives. The binding keeps the target and the four clickable
 * views so unbind can later null every field and detach every listener. After that the object
 * cannot be used again.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.widget.VerticalTextview;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * This field becomes null after unbind, and that null is how a second unbind call is detected.
   */
  private ShareActivity target;
  /**
   * Held only so unbind can remove the listener set on this view. The same holds for the three
   * fields below.
   */
  private View shareIvReturnView;
  private View shareGetRightNowView;
  private View shareSuccessfulInvitationView;
  private View shareInvitationFailedView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // With only the activity given, lookups start from its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The description text goes into
    // that message, naming the field and handler that needed the view.
    view = Utils.findRequiredView(source, R.id.share_iv_return, "field 'shareIvReturn' and method 'onViewClicked'");
    // castView throws in the same way if the view found is not an ImageView.
    target.shareIvReturn = Utils.castView(view, R.id.share_iv_return, "field 'shareIvReturn'", ImageView.class);
    shareIvReturnView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one it has just accepted,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no handler are found and type-checked in one call, and a missing id or wrong type
    // throws just as it does for the clickable views.
    target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
    target.shareVertical = Utils.findRequiredViewAsType(source, R.id.share_vertical, "field 'shareVertical'", VerticalTextview.class);
    target.shareTv01 = Utils.findRequiredViewAsType(source, R.id.share_tv01, "field 'shareTv01'", TextView.class);
    target.shareCl01 = Utils.findRequiredViewAsType(source, R.id.share_cl01, "field 'shareCl01'", ConstraintLayout.class);
    target.shareVertical01 = Utils.findRequiredViewAsType(source, R.id.share_vertical01, "field 'shareVertical01'", VerticalTextview.class);
    target.shareCl02 = Utils.findRequiredViewAsType(source, R.id.share_cl02, "field 'shareCl02'", ConstraintLayout.class);
    target.shareVertical02 = Utils.findRequiredViewAsType(source, R.id.share_vertical02, "field 'shareVertical02'", VerticalTextview.class);
    target.shareCl03 = Utils.findRequiredViewAsType(source, R.id.share_cl03, "field 'shareCl03'", ConstraintLayout.class);
    target.shareVertical03 = Utils.findRequiredViewAsType(source, R.id.share_vertical03, "field 'shareVertical03'", VerticalTextview.class);
    target.shareCl04 = Utils.findRequiredViewAsType(source, R.id.share_cl04, "field 'shareCl04'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.share_get_right_now, "field 'shareGetRightNow' and method 'onViewClicked'");
    target.shareGetRightNow = Utils.castView(view, R.id.share_get_right_now, "field 'shareGetRightNow'", Button.class);
    shareGetRightNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareBsl = Utils.findRequiredViewAsType(source, R.id.share_bsl, "field 'shareBsl'", ScrollView.class);
    target.shareRsRecycleview = Utils.findRequiredViewAsType(source, R.id.share_rs_recycleview, "field 'shareRsRecycleview'", RecyclerView.class);
    // Each of the four listeners passes the clicked view through, so one handler serves the return
    // button, the get button and both invitation views.
    view = Utils.findRequiredView(source, R.id.share_successful_invitation, "field 'shareSuccessfulInvitation' and method 'onViewClicked'");
    target.shareSuccessfulInvitation = Utils.castView(view, R.id.share_successful_invitation, "field 'shareSuccessfulInvitation'", TextView.class);
    shareSuccessfulInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_invitation_failed, "field 'shareInvitationFailed' and method 'onViewClicked'");
    target.shareInvitationFailed = Utils.castView(view, R.id.share_invitation_failed, "field 'shareInvitationFailed'", TextView.class);
    shareInvitationFailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain View with no cast, so any view type in the layout is accepted.
    target.shareSuccessfulInvitationView = Utils.findRequiredView(source, R.id.share_successful_invitation_view, "field 'shareSuccessfulInvitationView'");
    target.shareInvitationFailedView = Utils.findRequiredView(source, R.id.share_invitation_failed_view, "field 'shareInvitationFailedView'");
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Calling unbind a second time throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding already counts as unbound while the rest of this
    // method runs.
    this.target = null;

    target.shareIvReturn = null;
    target.shareName = null;
    target.shareVertical = null;
    target.shareTv01 = null;
    target.shareCl01 = null;
    target.shareVertical01 = null;
    target.shareCl02 = null;
    target.shareVertical02 = null;
    target.shareCl03 = null;
    target.shareVertical03 = null;
    target.shareCl04 = null;
    target.shareGetRightNow = null;
    target.shareBsl = null;
    target.shareRsRecycleview = null;
    target.shareSuccessfulInvitation = null;
    target.shareInvitationFailed = null;
    target.shareSuccessfulInvitationView = null;
    target.shareInvitationFailedView = null;

    // Detaching the listeners removes the views' path back to the activity through the anonymous
    // handlers. Only then are the references dropped.
    shareIvReturnView.setOnClickListener(null);
    shareIvReturnView = null;
    shareGetRightNowView.setOnClickListener(null);
    shareGetRightNowView = null;
    shareSuccessfulInvitationView.setOnClickListener(null);
    shareSuccessfulInvitationView = null;
    shareInvitationFailedView.setOnClickListener(null);
    shareInvitationFailedView = null;
  }
}

/*
 * Binds MemberCentreActivity's view fields and clicks. The constructor finds each view by id in
 * the source view and assigns it to the activity's package-private fields. ButterKnife's required
 * lookups throw if an id is missing or has the wrong type. The three clickable views all forward
 * to onViewClicked through debouncing listeners, and unbind later clears every field and listener.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.widget.VerticalTextview;

public class MemberCentreActivity_ViewBinding implements Unbinder {
  private MemberCentreActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View mcIvReturnClick;
  private View mcImmediatelyClick;
  private View mcGetRightNowClick;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView.
   */
  public MemberCentreActivity_ViewBinding(MemberCentreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberCentreActivity_ViewBinding(final MemberCentreActivity target, View source) {
    this.target = target;

    View view;
    target.mcRlName = Utils.findRequiredViewAsType(source, R.id.mc_rl_name, "field 'mcRlName'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.mc_iv_return, "field 'mcIvReturn' and method 'onViewClicked'");
    target.mcIvReturn = Utils.castView(view, R.id.mc_iv_return, "field 'mcIvReturn'", ImageView.class);
    mcIvReturnClick = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // cannot order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jmRecyclerView = Utils.findRequiredViewAsType(source, R.id.jm_recycler_view, "field 'jmRecyclerView'",
        RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mc_immediately, "field 'mcImmediately' and method 'onViewClicked'");
    target.mcImmediately = Utils.castView(view, R.id.mc_immediately, "field 'mcImmediately'", Button.class);
    mcImmediatelyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mc_get_right_now, "field 'mcGetRightNow' and method 'onViewClicked'");
    target.mcGetRightNow = Utils.castView(view, R.id.mc_get_right_now, "field 'mcGetRightNow'", Button.class);
    mcGetRightNowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mcLl = Utils.findRequiredViewAsType(source, R.id.mc_ll, "field 'mcLl'",
        ConstraintLayout.class);
    target.mcVertical = Utils.findRequiredViewAsType(source, R.id.mc_vertical, "field 'mcVertical'",
        VerticalTextview.class);
    target.mcGift = Utils.findRequiredViewAsType(source, R.id.mc_gift, "field 'mcGift'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberCentreActivity target = this.target;
    // Unbinding is single-use: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcRlName = null;
    target.mcIvReturn = null;
    target.jmRecyclerView = null;
    target.mcImmediately = null;
    target.mcGetRightNow = null;
    target.mcLl = null;
    target.mcVertical = null;
    target.mcGift = null;

    mcIvReturnClick.setOnClickListener(null);
    mcIvReturnClick = null;
    mcImmediatelyClick.setOnClickListener(null);
    mcImmediatelyClick = null;
    mcGetRightNowClick.setOnClickListener(null);
    mcGetRightNowClick = null;
  }
}

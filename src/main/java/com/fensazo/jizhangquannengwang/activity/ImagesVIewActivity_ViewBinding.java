/*
 * ButterKnife binding for ImagesVIewActivity: it looks up the pager, page counter, name, return
 * view and title bar in the given view, failing if any required id is missing. Clicks on the
 * return view reach onViewClicked through a debounced listener. The return view is also kept here,
 * so unbind can remove that listener after nulling the activity's fields.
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
import com.fensazo.jizhangquannengwang.widget.MutipleTouchViewPager;

public class ImagesVIewActivity_ViewBinding implements Unbinder {
  private ImagesVIewActivity target;

  /**
   * Held only so unbind can detach the click listener set in the constructor.
   */
  private View sivReturnView;

  public ImagesVIewActivity_ViewBinding(ImagesVIewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener can call onViewClicked on it.
   */
  public ImagesVIewActivity_ViewBinding(final ImagesVIewActivity target, View source) {
    this.target = target;

    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", MutipleTouchViewPager.class);
    target.tvImagePage = Utils.findRequiredViewAsType(source, R.id.tv_image_page, "field 'tvImagePage'", TextView.class);
    target.sivName = Utils.findRequiredViewAsType(source, R.id.siv_name, "field 'sivName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.siv_return, "field 'sivReturn' and method 'onViewClicked'");
    target.sivReturn = Utils.castView(view, R.id.siv_return, "field 'sivReturn'", ImageView.class);
    sivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.sivTitle = Utils.findRequiredViewAsType(source, R.id.siv_title, "field 'sivTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImagesVIewActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImages = null;
    target.tvImagePage = null;
    target.sivName = null;
    target.sivReturn = null;
    target.sivTitle = null;

    sivReturnView.setOnClickListener(null);
    sivReturnView = null;
  }
}

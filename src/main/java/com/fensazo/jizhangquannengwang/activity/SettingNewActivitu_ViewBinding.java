/*
 * Wires SettingNewActivitu's seven view fields to its layout and gives only the back icon and the
 * desktop-widget row a debounced click listener that calls onViewClicked. The sound switch is
 * bound as a plain field, and the activity attaches its change listener itself. unbind nulls all
 * seven fields and removes both click listeners, and it throws if called a second time.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

public class SettingNewActivitu_ViewBinding implements Unbinder {
  private SettingNewActivitu target;

  private View view7f080361;

  private View view7f08016d;

  public SettingNewActivitu_ViewBinding(SettingNewActivitu target) {
    // The search starts from the decor view, so all seven ids must be present in the window once
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingNewActivitu_ViewBinding(final SettingNewActivitu target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field name, if the id is missing or the view found has a
    // different type.
    target.snName = Utils.findRequiredViewAsType(source, R.id.sn_name, "field 'snName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sn_iv_return, "field 'snIvReturn' and method 'onViewClicked'");
    target.snIvReturn = Utils.castView(view, R.id.sn_iv_return, "field 'snIvReturn'", ImageView.class);
    view7f080361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.snTitle = Utils.findRequiredViewAsType(source, R.id.sn_title, "field 'snTitle'", RelativeLayout.class);
    target.snIvSoundSwitch = Utils.findRequiredViewAsType(source, R.id.sn_iv_sound_switch, "field 'snIvSoundSwitch'", ImageView.class);
    // snSwSoundSwitch must be bound before init reads it, because init calls setChecked on it
    // right after binding.
    target.snSwSoundSwitch = Utils.findRequiredViewAsType(source, R.id.sn_sw_sound_switch, "field 'snSwSoundSwitch'", Switch.class);
    target.snSoundSwitch = Utils.findRequiredViewAsType(source, R.id.sn_sound_switch, "field 'snSoundSwitch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sn_desktop_widget, "field 'snDesktopWidget' and method 'onViewClicked'");
    target.snDesktopWidget = Utils.castView(view, R.id.sn_desktop_widget, "field 'snDesktopWidget'", LinearLayout.class);
    view7f08016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingNewActivitu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snName = null;
    target.snIvReturn = null;
    target.snTitle = null;
    target.snIvSoundSwitch = null;
    target.snSwSoundSwitch = null;
    target.snSoundSwitch = null;
    target.snDesktopWidget = null;

    // The listeners capture the activity, so detaching them keeps the views from holding it after
    // unbind.
    view7f080361.setOnClickListener(null);
    view7f080361 = null;
    view7f08016d.setOnClickListener(null);
    view7f08016d = null;
  }
}

/*
 * Shows the newer settings screen: a switch that reads and writes the stored click-sound
 * preference, a back button, and an entry that opens the desktop widget description page. View
 * fields are filled by ButterKnife.bind through the binding class in this package, and taps on the
 * two bound views arrive at onViewClicked.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;

public class SettingNewActivitu extends BaseActivity {
    ImageView snIvReturn;
    LinearLayout snDesktopWidget;
    Switch snSwSoundSwitch;
    TextView snName;
    RelativeLayout snTitle;
    LinearLayout snSoundSwitch;
    ImageView snIvSoundSwitch;

    @Override
    protected void init() {
        setContentView(R.layout.activity_setting_new);
        ButterKnife.bind(this);
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not write the same value back.
        snSwSoundSwitch.setChecked(SharedPreferenceUtils.getInstance().getSoundSwitch());
        snSwSoundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferenceUtils.getInstance().setSoundSwitch(isChecked);
            }
        });
    }

    public void onViewClicked(View view) {
        // Only the two ids that the binding gives click listeners reach this method; any other id
        // falls through with no action.
        switch (view.getId()) {
            case R.id.sn_iv_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                break;
            case R.id.sn_desktop_widget:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(DesktopWidgetDescriptionActivity.class);
                break;
        }
    }
}

/*
 * Static help screen about the home-screen widget; its only behaviour is the back arrow, which
 * plays the click sound and closes the screen.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;

/**
 * 桌面小部件说明
 */
public class DesktopWidgetDescriptionActivity extends BaseActivity {

    @Override
    protected void init() {
        setContentView(R.layout.activity_desktop_widget_description);
        findViewById(R.id.dwd_iv_return).setOnClickListener(v -> {
            ClickSoundEffectUtils.getInstance(this).PlayClick();
            finish();
        });
    }
}

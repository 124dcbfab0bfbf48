/*
 * Drives the settings screen to check the click-sound switch. While the switch is on, a tapped row
 * plays R.raw.buling through the SoundPool of ClickSoundEffectUtils. Once the switch is off, the
 * choice is saved in SharedPreferenceUtils, no sound plays, and a new settings screen shows the
 * switch off.
 */
package com.fensazo.jizhangquannengwang.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.activity.DesktopWidgetDescriptionActivity;
import com.fensazo.jizhangquannengwang.activity.ServerTest;
import com.fensazo.jizhangquannengwang.activity.SettingNewActivitu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class ClickSoundEffectUtilsTest {

    @Before
    public void setUp() throws Exception {
        // Resets the ButterKnife click debounce and other static state an earlier test in this JVM
        // may have left; otherwise the first bound click could be ignored.
        ServerTest.resetAppState();
    }

    @Test
    public void theSwitchTurnsClickSoundsOffAndTheChoiceIsKept() {
        SettingNewActivitu activity = Robolectric.buildActivity(SettingNewActivitu.class).setup().get();
        // The shadow records each resource played, so wasResourcePlayed can be checked after a
        // click.
        ShadowSoundPool pool = shadowOf(ClickSoundEffectUtils.getInstance(activity).soundPool);
        Switch sound = activity.findViewById(R.id.sn_sw_sound_switch);
        assertTrue(sound.isChecked());

        // The widget row plays the click and opens the help screen.
        activity.findViewById(R.id.sn_desktop_widget).performClick();
        assertTrue(pool.wasResourcePlayed(R.raw.buling));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesktopWidgetDescriptionActivity.class.getName(), next.getComponent().getClassName());
        DesktopWidgetDescriptionActivity help = Robolectric.buildActivity(DesktopWidgetDescriptionActivity.class, next).setup().get();
        // Idling runs the debounce reset that ButterKnife posted after the widget-row click, so
        // the help screen's return click is handled.
        shadowOf(Looper.getMainLooper()).idle();
        help.findViewById(R.id.dwd_iv_return).performClick();
        assertTrue(help.isFinishing());

        sound.performClick();
        // Clears the sounds played so far, so the check below sees only the return click made
        // after the switch went off.
        pool.clearPlayed();
        shadowOf(Looper.getMainLooper()).idle(); // lets the bindings' click debounce reset
        assertFalse(SharedPreferenceUtils.getInstance().getSoundSwitch());
        activity.findViewById(R.id.sn_iv_return).performClick();
        assertFalse(pool.wasResourcePlayed(R.raw.buling));
        assertTrue(activity.isFinishing());

        SettingNewActivitu again = Robolectric.buildActivity(SettingNewActivitu.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.sn_sw_sound_switch)).isChecked());
    }
}

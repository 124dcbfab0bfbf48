/*
 * Starts the launcher screen under Robolectric and checks where it goes next. On a first start it
 * shows the agreement dialog and sets the registration flag. Later starts jump straight to
 * BillingInformationActivity, Back prevents any jump, and the gesture lock appears both at start
 * and on return from the background. The flags live in SpUtils. Tests wait for
 * ConstantsBean.mUpdateBean to be set, then idle the main looper 1.5 seconds so the launcher's
 * delayed jump runs.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: MyApplication (from the manifest), the launcher and the lock on return. */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesActivityTest extends ServerTest {

    /** Starts the launcher and lets it run to its jump; returns its controller. */
    private ActivityController<GuidePagesActivity> launch(boolean acceptAgreement) throws Exception {
        ActivityController<GuidePagesActivity> c = Robolectric.buildActivity(GuidePagesActivity.class).setup();
        // Only on a first start is the dialog shown; accepting it lets startup go on.
        if (acceptAgreement) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Waiting comes before idling, so the jump is judged only after the startup request has
        // ended.
        waitFor(() -> ConstantsBean.mUpdateBean != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return c;
    }

    private static String next(Activity a) {
        // Each call takes the next started intent off the queue. With none, getComponent is called
        // on null and throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartAsksAgreementRegistersAndOpensHome() throws Exception {
        ActivityController<GuidePagesActivity> c = launch(true);
        assertTrue(SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false));
        assertFalse(SpUtils.getInstance().getBoolean("geetol_first_register", true));
        assertEquals(BillingInformationActivity.class.getName(), next(c.get()));
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void laterStartSkipsAgreementAndRegistration() throws Exception {
        // Both flags are preset as after an earlier run, so no dialog appears and registration is
        // skipped.
        SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
        SpUtils.getInstance().putBoolean("geetol_first_register", false);
        ActivityController<GuidePagesActivity> c = launch(false);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(BillingInformationActivity.class.getName(), next(c.get()));
    }

    @Test
    public void backDuringTheSplashOpensNoNextScreen() throws Exception {
        SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
        SpUtils.getInstance().putBoolean("geetol_first_register", false);
        ActivityController<GuidePagesActivity> c = Robolectric.buildActivity(GuidePagesActivity.class).setup();
        waitFor(() -> ConstantsBean.mUpdateBean != null);
        // Back is sent after startup finished but before the delay ran. Destroying the screen and
        // then idling past the delay must start nothing.
        c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void gestureLockAtStartAndOnReturnFromBackground() throws Exception {
        SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
        SpUtils.getInstance().putBoolean("geetol_first_register", false);
        // Unlock type 2 is the gesture lock.
        SharedPreferenceUtils.getInstance().setUnlockType(2);
        ActivityController<GuidePagesActivity> c = launch(false);
        Intent lock = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(GesturePasswordActivity.class.getName(), lock.getComponent().getClassName());
        // The launcher sends type 6 at start; the return from the background below sends 5.
        assertEquals(6, lock.getIntExtra("type", -1));

        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        // The launcher is destroyed first, so no other screen of the app stays alive when the
        // About screen stops. Going to the background must not open the lock by itself.
        c.pause().stop().destroy();
        screen.pause().stop();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.restart();
        // The lock on return is looked for among intents started through the application, not
        // through the About screen.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GesturePasswordActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(5, back.getIntExtra("type", -1));
    }
}

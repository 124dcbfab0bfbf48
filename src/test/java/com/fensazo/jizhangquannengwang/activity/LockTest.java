/*
 * Drives the app's locks under Robolectric. Each screen's mode is chosen with the "type" intent
 * extra, and results are read back from the shared SharedPreferenceUtils. The assertions show the
 * stored unlock type as 0 for none, 1 for fingerprint, 2 for gesture and 3 for numeric. The
 * gesture password is stored as the drawn point indexes, each followed by a comma. Screens started
 * by another screen are built from the intent it queued; gestures are sent as touch events, digits
 * as key clicks, and fingerprints through Robolectric's fingerprint manager shadow.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * The same instance the app reads, so values set here are the ones the screens see.
     */
    private final SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance();

    @Before
    public void setUp() throws Exception {
        // The class does not extend ServerTest, so it resets the app state itself before each
        // test.
        ServerTest.resetAppState();
    }

    private static Activity open(Class<? extends Activity> cls, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("type", type);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Turns the component's class name back into a class so the started screen can be
            // built. An unknown name becomes an unchecked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Draws the points (0-8, row by row) on the 3×3 grid with one finger. */
    private static void draw(Activity a, int... points) {
        View grid = a.findViewById(R.id.gesture_password_pwd);
        // The grid is a square of three cells fitted to the shorter side. For a 900×1200 view the
        // cell is 300 and the square starts 150 down.
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // The column is the point mod 3 and the row the point divided by 3, each centred in
            // its cell. In the 900×1200 example, point 5 lands at x 750, y 600.
            float x = (grid.getWidth() - 3 * cell) / 2 + cell * (points[i] % 3 + 0.5f);
            float y = (grid.getHeight() - 3 * cell) / 2 + cell * (points[i] / 3 + 0.5f);
            // The first point presses down and the rest move, all at the same time t. The finger
            // lifts at the last point, so a single point still gives a down and an up.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == points.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static void keys(Activity a, String digits) {
        // Indexed by digit, so index 0 is the number_10 key. Any character other than 0–9 gives an
        // index outside the array.
        int[] ids = {R.id.number_10, R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4,
                R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8, R.id.number_9};
        for (char c : digits.toCharArray()) {
            a.findViewById(ids[c - '0']).performClick();
            // Idles after each key so the screen handles one press before the next.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void gestureSetWithFourPointsThenUnlocksAndRefusesAWrongOne() {
        Activity set = open(GesturePasswordActivity.class, 0);
        draw(set, 0, 1, 2);
        // Three points are refused with a toast and nothing is stored.
        assertEquals("请输入4个点以上", ShadowToast.getTextOfLatestToast());
        draw(set, 0, 1, 2, 5);
        // Four points move setup on to the second drawing. The same pattern again finishes it with
        // unlock type 2.
        assertEquals(set.getString(R.string.create_second), ((TextView) set.findViewById(R.id.gesture_password_text)).getText().toString());
        draw(set, 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        assertEquals(2, prefs.getUnlockType());

        // In mode 6, a wrong pattern leaves the screen open. The right one closes it and opens
        // BillingInformationActivity.
        Activity unlock = open(GesturePasswordActivity.class, 6);
        draw(unlock, 0, 3, 6, 7);
        assertEquals("密码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isFinishing());
        draw(unlock, 0, 1, 2, 5);
        assertTrue(unlock.isFinishing());
        assertEquals(BillingInformationActivity.class.getName(), started(unlock).getComponent().getClassName());
    }

    @Test
    public void changingTheGestureKeepsTheLockWhenLeftBeforeANewPattern() {
        prefs.setUnlockType(2);
        // Set directly in the stored format, matching the pattern 0, 1, 2, 5.
        prefs.setUnlockPassword("0,1,2,5,");
        Activity change = open(GesturePasswordActivity.class, 2);
        draw(change, 0, 1, 2, 5);
        assertEquals("请输入新的解锁图案", ((TextView) change.findViewById(R.id.gesture_password_text)).getText().toString());
        // Leaving after the old pattern was confirmed but before a new one keeps both the type and
        // the stored pattern.
        change.findViewById(R.id.gesture_password_iv_return).performClick();
        assertEquals(2, prefs.getUnlockType());
        assertEquals("0,1,2,5,", prefs.getUnlockPassword());
    }

    @Test
    public void switchFromGestureToNumericAfterVerifyingThenTurnItOff() {
        prefs.setUnlockType(2);
        prefs.setUnlockPassword("0,1,2,5,");
        Activity settings = open(PasswordUnlockActivity.class, 0);
        settings.findViewById(R.id.pu_numeric).performClick();
        Intent verify = started(settings);
        // With a gesture lock on, choosing numeric first asks for the gesture in mode 4. Only
        // after the gesture is drawn is the numeric screen started.
        assertEquals(4, verify.getIntExtra("type", -1));
        Activity gesture = open(verify);
        draw(gesture, 0, 1, 2, 5);
        Activity numeric = open(started(gesture));
        keys(numeric, "1234");
        // Entering the code twice stores unlock type 3 and the password 1234.
        keys(numeric, "1234");
        assertEquals(3, prefs.getUnlockType());
        assertEquals("1234", prefs.getUnlockPassword());
        // Built fresh without extras, so the switches reflect only what is stored.
        settings = Robolectric.buildActivity(PasswordUnlockActivity.class).setup().get();
        assertTrue(((Switch) settings.findViewById(R.id.pu_sw_numeric)).isChecked());
        assertFalse(((Switch) settings.findViewById(R.id.pu_sw_gesture)).isChecked());

        settings.findViewById(R.id.pu_numeric).performClick();
        // Clicking numeric while it is on opens a screen that turns it off only for the stored
        // code: 1111 leaves type 3, 1234 sets 0.
        Activity off = open(started(settings));
        keys(off, "1111");
        assertEquals(3, prefs.getUnlockType());
        keys(off, "1234");
        assertEquals(0, prefs.getUnlockType());
    }

    @Test
    public void fingerprintLockOnThenOnlyARecognisedFingerUnlocks() {
        // The shadow of the system FingerprintManager lets the test report hardware, an enrolled
        // finger, and success or failure.
        ShadowFingerprintManager manager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        manager.setIsHardwareDetected(true);
        manager.setDefaultFingerprints(1);
        Activity settings = open(PasswordUnlockActivity.class, 0);
        settings.findViewById(R.id.pu_fingerprint).performClick();
        // The enrolment screen closes on the first success and stores unlock type 1.
        Activity enrol = open(started(settings));
        manager.authenticationSucceeds();
        assertTrue(enrol.isFinishing());
        assertEquals(1, prefs.getUnlockType());

        // In mode 5, a failure leaves the screen open with a toast. A success closes it and opens
        // BillingInformationActivity.
        Activity unlock = open(FingerprintActivity.class, 5);
        manager.authenticationFails();
        assertEquals("指纹验证失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isFinishing());
        manager.authenticationSucceeds();
        assertTrue(unlock.isFinishing());
        assertEquals(BillingInformationActivity.class.getName(), started(unlock).getComponent().getClassName());
    }
}

/*
 * Checks the about screen after resetting app state. The version label must read the version name
 * 1.0 with its Chinese prefix, and tapping the return icon must finish the activity.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void setUp() throws Exception {
        ServerTest.resetAppState();
    }

    @Test
    public void showsTheVersionNameAndReturns() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The expected text follows the app's version name, so a version change breaks this check.
        assertEquals("版本号：1.0", ((TextView) activity.findViewById(R.id.about_tv_version)).getText().toString());
        activity.findViewById(R.id.about_iv_return).performClick();
        // isFinishing is true once finish() has been called, so the click has to finish the
        // activity synchronously.
        assertTrue(activity.isFinishing());
    }
}

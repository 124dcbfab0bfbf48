package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionNameAndReturns() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号：1.0", ((TextView) activity.findViewById(R.id.about_tv_version)).getText().toString());
        activity.findViewById(R.id.about_iv_return).performClick();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // lets the bindings' click debounce reset for later tests
    }
}

/*
 * Checks the in-app browser screen under Robolectric. The address and title come from the "URL"
 * and "name" extras, and a missing address falls back to the privacy policy page. Links load in
 * the same WebView, Back walks the WebView's history before the screen closes, and the progress
 * bar follows the page until it is full.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BrowserUsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Calls ServerTest's static reset of stored app state, since this class does not extend
        // ServerTest.
        ServerTest.resetAppState();
    }

    @Test
    public void opensTheGivenPageAndBackWalksItsHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserUsActivity.class)
                .putExtra("URL", "https://web.example/user_agreement.html").putExtra("name", "用户协议");
        ActivityController<BrowserUsActivity> controller = Robolectric.buildActivity(BrowserUsActivity.class, intent).setup();
        BrowserUsActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.b_webView);
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.ub_title_tv)).getText().toString());
        assertEquals("https://web.example/user_agreement.html", shadowOf(webView).getLastLoadedUrl());

        // A link inside the page stays in this WebView; Back returns to the first page, then closes.
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).getLastLoadedUrl());
        // Calls the client the way a link tap would; the last loaded address then shows the client
        // loaded the link into this WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://web.example/terms.html");
        assertEquals("https://web.example/terms.html", shadowOf(webView).getLastLoadedUrl());
        // History is filled by hand with each loaded address, so goBack has two entries to walk.
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).getLastLoadedUrl());
        // Back is consumed and returns true while history remains, so the WebView returns to the
        // first page and the activity keeps running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("https://web.example/user_agreement.html", webView.getUrl());
        assertFalse(activity.isFinishing());
        // The title bar's back button finishes the activity.
        activity.findViewById(R.id.ub_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnAddressItOpensThePrivacyPolicy() {
        BrowserUsActivity activity = Robolectric.buildActivity(BrowserUsActivity.class).setup().get();
        assertEquals("https://web.example/privacy_policy.html",
                shadowOf((WebView) activity.findViewById(R.id.b_webView)).getLastLoadedUrl());
    }

    @Test
    public void theFirstPagesProgressFillsTheBarThenHidesIt() {
        BrowserUsActivity activity = Robolectric.buildActivity(BrowserUsActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.b_webView);
        ProgressBar bar = activity.findViewById(R.id.ub_progressBarLoading);
        // Progress below 100 is shown on the bar, and at 100 the bar is hidden.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 60);
        assertEquals(60, bar.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }
}

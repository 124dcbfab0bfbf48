/*
 * Builds the home activity under Robolectric next to a widget made with ShadowAppWidgetManager,
 * then checks the totals the widget shows. Once the activity has chosen a book, the test writes
 * one bill to that book and one to another. It presses Back once and idles the main looper, so the
 * broadcast and the widget update both run before the views are read.
 */
package com.fensazo.jizhangquannengwang.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.activity.BillingInformationActivity;
import com.fensazo.jizhangquannengwang.activity.ServerTest;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Date;
import java.util.List;

/** The home screen's first Back asks the desktop widget to show this month's totals of the selected book. */
@RunWith(RobolectricTestRunner.class)
public class BillWidgetProviderTest extends ServerTest {

    @Test
    public void firstBackOnHomeUpdatesWidget() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(BillWidgetProvider.class, R.layout.widget_bill);
        // The agreement flag goes into SpUtils before the activity is built, since setup() runs
        // its creation at once.
        SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
        BillingInformationActivity home = Robolectric.buildActivity(BillingInformationActivity.class).setup().get();
        // The book id is read only once it is non-empty, so both bills are written against the
        // book the activity settled on.
        waitFor(() -> !SharedPreferenceUtils.getInstance().getBookId().isEmpty());
        String book = SharedPreferenceUtils.getInstance().getBookId();
        WritePenUtils.newWritePen(12.5, 0, "餐饮", "现金", new Date(), book, "");
        // The 99 bill in book + "x" must not count: expenditure shows 12.50 rather than 111.50,
        // and with no type-1 bill income stays 0.00.
        WritePenUtils.newWritePen(99, 0, "餐饮", "现金", new Date(), book + "x", "");

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // Explicit: a manifest receiver gets no implicit broadcast at targetSdk >= 26 (Robolectric delivers it anyway).
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(BillWidgetProvider.class.getName(), sent.get(sent.size() - 1).getComponent().getClassName());
        View view = widgets.getViewFor(id);
        assertEquals("12.50", ((TextView) view.findViewById(R.id.widget_expenditure)).getText().toString());
        assertEquals("0.00", ((TextView) view.findViewById(R.id.widget_income)).getText().toString());
    }
}

package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;
import com.fensazo.jizhangquannengwang.utils.sql.InvoiceAssistantUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Exercises the invoice-heading screens under Robolectric by following the intents they start.
 * next checks which screen an activity asked for and builds it from that intent, add fills and
 * saves a heading, and rows lays the list out to read the names shown. The single test runs in
 * order: adding two headings, two refused saves, opening and editing the first heading, deleting
 * it, and a pull-to-refresh. The pull must show a heading written straight to the database. Each
 * step relies on the state the previous one left.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceAssistantActivityTest extends ServerTest {

    /** Starts the activity that the given one asked for, as the system would. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // Takes the intent off the queue, so a second call for the same click finds nothing. The
        // class check makes a wrong target fail here instead of as a missing view later.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static List<String> rows(Activity list) {
        RecyclerView recycler = list.findViewById(R.id.ia_recycler_view);
        // Pending adapter updates run first. The explicit measure and layout at 1080×1920 then
        // make the RecyclerView create child views, and only children laid out within that height
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView name = recycler.getChildAt(i).findViewById(R.id.iai_name);
            // Children without a name view are skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static void add(Activity list, String name, String tax) throws InterruptedException {
        click(list, R.id.ia_add);
        // The add screen is the one started by the list's click and is built from that intent.
        AddInvoiceAssistantActvity add = next(list, AddInvoiceAssistantActvity.class).get();
        type(add, R.id.aia_name, name);
        type(add, R.id.aia_tax_number, tax);
        click(add, R.id.aia_ok);
        assertEquals("新建发票成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        Thread.sleep(2); // the heading's id is the time it was made
    }

    @Test
    public void addEditAndDeleteHeadings() throws InterruptedException {
        ActivityController<InvoiceAssistantActivity> controller = Robolectric.buildActivity(InvoiceAssistantActivity.class).setup();
        InvoiceAssistantActivity list = controller.get();
        add(list, "甲公司", "91110000111");
        add(list, "乙公司", "91110000222");

        // A third one without a name, then without a tax number, is refused.
        click(list, R.id.ia_add);
        AddInvoiceAssistantActvity third = next(list, AddInvoiceAssistantActvity.class).get();
        // Nothing has been typed, so the name check fires first. With a name but no tax number the
        // second check fires, and the third heading is never saved.
        click(third, R.id.aia_ok);
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        type(third, R.id.aia_name, "丙公司");
        click(third, R.id.aia_ok);
        assertEquals("税号不能为空", ShadowToast.getTextOfLatestToast());

        // Resuming reloads the list; both the stored headings and the shown rows must still number
        // two.
        controller.pause().resume();
        assertEquals(2, InvoiceAssistantUtils.getAllInvoiceAssistant().size());
        assertEquals(2, rows(list).size());

        // Open the first heading's details and edit it.
        RecyclerView recycler = list.findViewById(R.id.ia_recycler_view);
        recycler.getChildAt(0).performClick();
        // Idles so the click's posted work runs and the details intent is queued.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<InvoiceDetailsActivity> detailsController = next(list, InvoiceDetailsActivity.class);
        InvoiceDetailsActivity details = detailsController.get();
        // Which heading comes first is not asserted, so its name is read rather than assumed.
        String first = ((TextView) details.findViewById(R.id.id_name)).getText().toString();
        // No unit address was entered, so the details show the placeholder (无).
        assertEquals("(无)", ((TextView) details.findViewById(R.id.id_unit_address)).getText().toString());

        click(details, R.id.id_modify);
        AddInvoiceAssistantActvity edit = next(details, AddInvoiceAssistantActvity.class).get();
        // The edit screen opens filled with the current name.
        assertEquals(first, ((EditText) edit.findViewById(R.id.aia_name)).getText().toString());
        type(edit, R.id.aia_name, "丁公司");
        type(edit, R.id.aia_unit_address, "北京市");
        click(edit, R.id.aia_ok);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

        // Taking the details screen through stop and restart makes it show the edited values. The
        // list shows them after its own resume.
        detailsController.pause().stop().restart().start().resume();
        assertEquals("丁公司", ((TextView) details.findViewById(R.id.id_name)).getText().toString());
        assertEquals("北京市", ((TextView) details.findViewById(R.id.id_unit_address)).getText().toString());
        controller.pause().resume();
        assertTrue(rows(list).contains("丁公司"));

        // Delete it after the confirmation: gone from the list, still there for the sync to send.
        long id = details.getIntent().getLongExtra("id", 0);
        click(details, R.id.id_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.fd_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());

        controller.pause().resume();
        assertEquals(1, rows(list).size());
        assertTrue(!rows(list).contains("丁公司"));
        boolean pending = false;
        for (InvoiceAssistantBeanEA ia : InvoiceAssistantUtils.getAllInvoiceAssistantSynchronized()) {
            // The id extra read from the details intent is compared with each stored timestamp.
            // The check passes if any stored heading matches it with synchronization status 3,
            // although the visible list no longer shows it.
            pending |= ia.getIa_timestamp() == id && ia.getIa_synchronization_status() == 3;
        }
        assertTrue(pending);

        // A heading saved elsewhere shows after a pull on the list.
        InvoiceAssistantUtils.newInvoiceAssistant("戊公司", "91110000555", "", "", "", "");
        View refresh = list.findViewById(R.id.ia_smartrefreshlayout);
        // One drag down the refresh layout, from y 100 through 300 to 700. Every event shares the
        // down time t, with event times 50 ms apart.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, 700, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 500, 700, 0));
        // rows idles first, so the reload started by the pull has run before the names are read.
        assertTrue(rows(list).contains("戊公司"));
    }
}

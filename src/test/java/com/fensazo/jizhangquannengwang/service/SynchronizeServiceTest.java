/*
 * Runs SynchronizeService against a StandInServer with a second device, "other", logged in as the
 * same user, so the tests can put data on the server and read it back. setUp registers that user
 * from "other" and saves its user_id and ukey in SharedPreferenceUtils, so the app's device "app"
 * acts for the same account. runService starts the service, waits until it stops itself and then
 * destroys it. The two failure tests instead let SynchronousDataActviity start the service, and
 * then read the states that screen shows.
 */
package com.fensazo.jizhangquannengwang.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.activity.ServerTest;
import com.fensazo.jizhangquannengwang.activity.ServerTestSupport;
import com.fensazo.jizhangquannengwang.activity.SynchronousDataActviity;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;
import com.fensazo.jizhangquannengwang.utils.sql.InvoiceAssistantUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SynchronizeServiceTest {
    private ServerTestSupport s;
    private String userId;
    private String ukey;

    @Before
    public void setUp() throws Exception {
        ServerTest.resetAppState();
        s = new ServerTestSupport();
        ConstantsBean.vip = false;   // a member: membership is set here, in test code only
        // The same user on another device.
        JsonObject user = s.register("other", "13800000000", "123456");
        userId = user.get("user_id").getAsString();
        ukey = user.get("ukey").getAsString();
        SharedPreferenceUtils.getInstance().setUserId(Long.parseLong(userId));
        SharedPreferenceUtils.getInstance().setUkey(ukey);
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /** A request of the other device, as the same user. */
    private JsonObject post(String api, String... kv) throws Exception {
        // Credentials go first. For kv = {"time", "2000-01-01"}, the array becomes user_id, id,
        // ukey, key, time, 2000-01-01: six entries that s.post reads in pairs.
        String[] all = new String[kv.length + 4];
        all[0] = "user_id";
        all[1] = userId;
        all[2] = "ukey";
        all[3] = ukey;
        System.arraycopy(kv, 0, all, 4, kv.length);
        return s.post(api, "other", all);
    }

    private JsonArray serverList(String api) throws Exception {
        // 2000-01-01 is earlier than every bill these tests make, so no entry made here falls
        // before it.
        return post(api, "time", "2000-01-01").getAsJsonArray("data");
    }

    private void runService() throws Exception {
        ServiceController<SynchronizeService> service = Robolectric.buildService(SynchronizeService.class).create().startCommand(0, 1);
        // The service answers on other threads. waitFor keeps idling the main looper until the
        // service has called stopSelf, and only then is it destroyed.
        ServerTestSupport.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void localBillAndBookGoUpAndADeletedBillIsDeletedThere() throws Exception {
        // The server's answer carries the new book id in its code field. The local book is made
        // with that id so the bill and the book match on both sides.
        String bookId = post("bookkeeping.create_account_book", "book_name", "旅行", "book_type", "2").get("code").getAsString();
        BookUtils.newAccountBook(Long.parseLong(bookId), "旅行", 2);
        // Renaming marks the book as pending sync (status 1, as BookUtilsTest checks), so the run
        // must upload the name 旅行账本.
        BookUtils.updateBook(Long.parseLong(bookId), 2, "旅行账本");
        WritePenUtils.newWritePen(12.5, 0, "餐饮", "现金", new Date(), bookId, "午饭");

        runService();
        JsonArray bills = serverList("bookkeeping.get_all_bill");
        assertEquals(1, bills.size());
        assertEquals(12.5, bills.get(0).getAsJsonObject().get("wp_amount_money").getAsDouble(), 0);
        assertEquals("旅行账本", serverList("bookkeeping.get_all_account_book").get(0).getAsJsonObject().get("book_name").getAsString());
        // After a run, no bill or book is left pending locally.
        assertEquals(0, WritePenUtils.getAllNotSynchronizedWritePenType().size());
        assertEquals(0, BookUtils.getSynchronizeLedgerBookList().size());

        // The test sets status 3 on the bill, found by its wp_timestamp, so that the next run
        // deletes it on the server.
        WritePenUtils.updateWritePenSynchronizationStatus(WritePenUtils.getAllWritePenType().get(0).getWp_timestamp(), 3);
        runService();
        assertEquals(0, serverList("bookkeeping.get_all_bill").size());
        assertEquals(0, WritePenUtils.getAllNotSynchronizedWritePenType().size());
    }

    @Test
    public void otherDevicesBillsBooksAndInvoicesComeDownOnce() throws Exception {
        String bookId = post("bookkeeping.create_account_book", "book_name", "家庭", "book_type", "1").get("code").getAsString();
        // The book, bill and invoice are all made from the other device, so the app can only learn
        // of them by downloading.
        post("bookkeeping.upload_bill", "book_id", bookId, "wp_timestamp", "1700000000000", "wp_date", "2023-11-14 22:13",
                "wp_amount_money", "30.0", "wp_type", "1", "wp_source_use", "工资", "wp_saccount_type", "银行卡", "wp_remarks", "");
        post("bookkeeping.add_invoice", "use_invoice_timestamp", "1700000000001", "use_invoice_starting_time", "2023-11-14 22:13",
                "use_invoice_name", "某公司", "use_invoice_number", "91110000", "use_invoice_unit_address", "北京",
                "use_invoice_telephone_number", "010-1234", "use_invoice_bank", "工商银行", "use_invoice_silver_account", "6222");

        runService();
        // The second run must not add them again; the counts below stay at one.
        runService();
        List<WritePenBeanEA> bills = WritePenUtils.getAllWritePenType();
        assertEquals(1, bills.size());
        assertEquals(30.0, bills.get(0).getWp_amount_money(), 0);
        assertEquals(1, BookUtils.getBookList(1).size());
        assertEquals("家庭", BookUtils.getBookList(1).get(0).getBook_name());
        InvoiceAssistantBeanEA invoice = InvoiceAssistantUtils.getAllInvoiceAssistant().get(0);
        // The invoice's use_invoice_bank lands in ia_bank_account, and use_invoice_silver_account
        // lands in ia_bank_account_number.
        assertEquals("工商银行", invoice.getIa_bank_account());
        assertEquals("6222", invoice.getIa_bank_account_number());
    }

    @Test
    public void aBillMovedToAnotherDayOnTheOtherDeviceMovesHere() throws Exception {
        post("bookkeeping.upload_bill", "book_id", "", "wp_timestamp", "1700000000000", "wp_date", "2023-11-14 22:13",
                "wp_amount_money", "30.0", "wp_type", "1", "wp_source_use", "工资", "wp_saccount_type", "银行卡", "wp_remarks", "");
        runService();
        // Same wp_timestamp, new date: the local bill is expected to take the new date.
        post("bookkeeping.upload_bill", "book_id", "", "wp_timestamp", "1700000000000", "wp_date", "2023-12-01 09:30",
                "wp_amount_money", "30.0", "wp_type", "1", "wp_source_use", "工资", "wp_saccount_type", "银行卡", "wp_remarks", "");
        runService();
        assertEquals(Utils.getStringTurnDate("2023-12-01 09:30"), WritePenUtils.getAllWritePenType().get(0).getWp_data());
    }

    @Test
    public void offlineTheBillUploadShowsFailed() throws Exception {
        // A pending bill gives the upload step something to fail on.
        WritePenUtils.newWritePen(8, 0, "交通", "现金", new Date(), "", "");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SynchronousDataActviity a = Robolectric.buildActivity(SynchronousDataActviity.class).setup().get();
        ServiceController<SynchronizeService> service = Robolectric.buildService(SynchronizeService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        ServerTestSupport.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        // Runs the UI updates the service posted, before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("同步失败", ((TextView) a.findViewById(R.id.sd_state_2)).getText().toString());
    }

    @Test
    public void aDownloadThatCannotReachTheServerShowsFailed() throws Exception {
        String url = System.getProperty("geetol.base.url");
        // stop() also clears geetol.base.url, so the old address is set back, where nothing
        // answers now.
        s.stop();
        System.setProperty("geetol.base.url", url);   // the app still points at the stopped server
        SynchronousDataActviity a = Robolectric.buildActivity(SynchronousDataActviity.class).setup().get();
        ServiceController<SynchronizeService> service = Robolectric.buildService(SynchronizeService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // The wait is on sd_state_5; once it shows 同步失败, states 1 and 3 must show it too.
        ServerTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "同步失败".equals(((TextView) a.findViewById(R.id.sd_state_5)).getText().toString());
        });
        service.destroy();
        assertEquals("同步失败", ((TextView) a.findViewById(R.id.sd_state_1)).getText().toString());
        assertEquals("同步失败", ((TextView) a.findViewById(R.id.sd_state_3)).getText().toString());
    }

    @Test
    public void aNonMembersRunSendsNothing() throws Exception {
        // With vip set to true, the run must upload nothing: the server list stays empty and the
        // bill keeps status 1.
        ConstantsBean.vip = true;
        WritePenUtils.newWritePen(8, 0, "交通", "现金", new Date(), "", "");
        runService();
        assertEquals(0, serverList("bookkeeping.get_all_bill").size());
        assertTrue(WritePenUtils.getAllNotSynchronizedWritePenType().get(0).getWp_synchronization_status() == 1);
    }
}

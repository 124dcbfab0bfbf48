package com.fensazo.jizhangquannengwang.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.sql.BookUtils;
import com.fensazo.jizhangquannengwang.utils.sql.InvoiceAssistantUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SynchronizeServiceTest {
    private StandInServer server;
    private final List<String> serverLog = new ArrayList<>();
    private final Handler logHandler = new Handler() {
        public void publish(LogRecord r) { serverLog.add(r.getMessage()); }
        public void flush() { }
        public void close() { }
    };
    private String userId;
    private String ukey;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0);
        server.start();
        System.setProperty("geetol.base.url", server.getBaseUrl());
        Logger.getLogger("StandInServer").addHandler(logHandler);
        ConstantsBean.vip = false;   // a member: membership is set here, in test code only
        // The same user on another device: register with the SMS code the server logs.
        String key = post("get_code", "tel", "13800000000").get("code").getAsString();
        String code = serverLog.get(serverLog.size() - 1).split(" ")[2];
        JsonObject user = post("user_reg", "tel", "13800000000", "smscode", code, "smskey", key, "pwd", "123456")
                .getAsJsonObject("data");
        userId = user.get("user_id").getAsString();
        ukey = user.get("ukey").getAsString();
        SharedPreferenceUtils.getInstance().setUserId(Long.parseLong(userId));
        SharedPreferenceUtils.getInstance().setUkey(ukey);
    }

    @After
    public void tearDown() {
        Logger.getLogger("StandInServer").removeHandler(logHandler);
        server.stop();
        System.clearProperty("geetol.base.url");
        ConstantsBean.vip = false;
    }

    /** A request of the other device, as the same user. */
    private JsonObject post(String api, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder().add("device", "other").add("user_id", userId == null ? "0" : userId)
                .add("ukey", ukey == null ? "" : ukey);
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(server.getBaseUrl() + api).post(body.build()).build();
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    private JsonArray serverList(String api) throws Exception {
        return post(api, "time", "2000-01-01").getAsJsonArray("data");
    }

    private void runService() throws Exception {
        ServiceController<SynchronizeService> service = Robolectric.buildService(SynchronizeService.class).create().startCommand(0, 1);
        for (int i = 0; i < 200 && !shadowOf(service.get()).isStoppedBySelf(); i++) Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();
    }

    @Test
    public void localBillAndBookGoUpAndADeletedBillIsDeletedThere() throws Exception {
        String bookId = post("bookkeeping.create_account_book", "book_name", "旅行", "book_type", "2").get("code").getAsString();
        BookUtils.newAccountBook(Long.parseLong(bookId), "旅行", 2);
        BookUtils.updateBook(Long.parseLong(bookId), 2, "旅行账本");
        WritePenUtils.newWritePen(12.5, 0, "餐饮", "现金", new Date(), bookId, "午饭");

        runService();
        JsonArray bills = serverList("bookkeeping.get_all_bill");
        assertEquals(1, bills.size());
        assertEquals(12.5, bills.get(0).getAsJsonObject().get("wp_amount_money").getAsDouble(), 0);
        assertEquals("旅行账本", serverList("bookkeeping.get_all_account_book").get(0).getAsJsonObject().get("book_name").getAsString());
        assertEquals(0, WritePenUtils.getAllNotSynchronizedWritePenType().size());
        assertEquals(0, BookUtils.getSynchronizeLedgerBookList().size());

        WritePenUtils.updateWritePenSynchronizationStatus(WritePenUtils.getAllWritePenType().get(0).getWp_timestamp(), 3);
        runService();
        assertEquals(0, serverList("bookkeeping.get_all_bill").size());
        assertEquals(0, WritePenUtils.getAllNotSynchronizedWritePenType().size());
    }

    @Test
    public void otherDevicesBillsBooksAndInvoicesComeDownOnce() throws Exception {
        String bookId = post("bookkeeping.create_account_book", "book_name", "家庭", "book_type", "1").get("code").getAsString();
        post("bookkeeping.upload_bill", "book_id", bookId, "wp_timestamp", "1700000000000", "wp_date", "2023-11-14 22:13",
                "wp_amount_money", "30.0", "wp_type", "1", "wp_source_use", "工资", "wp_saccount_type", "银行卡", "wp_remarks", "");
        post("bookkeeping.add_invoice", "use_invoice_timestamp", "1700000000001", "use_invoice_starting_time", "2023-11-14 22:13",
                "use_invoice_name", "某公司", "use_invoice_number", "91110000", "use_invoice_unit_address", "北京",
                "use_invoice_telephone_number", "010-1234", "use_invoice_bank", "工商银行", "use_invoice_silver_account", "6222");

        runService();
        runService();
        List<WritePenBeanEA> bills = WritePenUtils.getAllWritePenType();
        assertEquals(1, bills.size());
        assertEquals(30.0, bills.get(0).getWp_amount_money(), 0);
        assertEquals(1, BookUtils.getBookList(1).size());
        assertEquals("家庭", BookUtils.getBookList(1).get(0).getBook_name());
        InvoiceAssistantBeanEA invoice = InvoiceAssistantUtils.getAllInvoiceAssistant().get(0);
        assertEquals("工商银行", invoice.getIa_bank_account());
        assertEquals("6222", invoice.getIa_bank_account_number());
    }

    @Test
    public void aNonMembersRunSendsNothing() throws Exception {
        ConstantsBean.vip = true;
        WritePenUtils.newWritePen(8, 0, "交通", "现金", new Date(), "", "");
        runService();
        assertEquals(0, serverList("bookkeeping.get_all_bill").size());
        assertTrue(WritePenUtils.getAllNotSynchronizedWritePenType().get(0).getWp_synchronization_status() == 1);
    }
}

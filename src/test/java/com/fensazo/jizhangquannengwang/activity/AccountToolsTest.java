/*
 * Tests account-related screens against the server that ServerTest starts. The server is driven
 * directly through support, both to set up data and to check results. The cases are a password
 * reset by SMS code, the reset's error and no-answer paths, binding a phone to a WeChat account,
 * the invite list split by state, the members of a shared book, a full manual sync, and CSV export
 * of the current book's bills. Many steps complete later, so each waits for a toast, a finished
 * activity or a list size before it asserts.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.adapter.ShareAdapter;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.service.SynchronizeService;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.sql.WritePenUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountToolsTest extends ServerTest {

    /**
     * Logs the app in without any screen by storing user_id and ukey from the data object of a
     * server login or register answer. Screens that send these with their requests then act as
     * that user.
     */
    private void logInApp(JsonObject data) {
        SharedPreferenceUtils.getInstance().setUserId(data.get("user_id").getAsLong());
        SharedPreferenceUtils.getInstance().setUkey(data.get("ukey").getAsString());
    }

    @Test
    public void resetPasswordWithTheSmsCodeThenLogInWithIt() throws Exception {
        support.register("other", "13900000001", "oldpass");
        RetrievePasswordActivity a = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        // The screen's views are public fields, so they are filled directly instead of looked up
        // by id.
        a.rpEtPhone.setText("13900000001");
        click(a.rpSendMessages);
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        a.rpPwd.setText("newpass1");
        a.rpPwdConfirm.setText("newpass1");
        // A wrong code comes first: the server refuses it and the screen stays open.
        a.rpEtVerificationCode.setText("x");
        click(a.rpBut);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // lastCode returns the code the server issued for this number when the send above ran.
        a.rpEtVerificationCode.setText(support.lastCode("13900000001"));
        click(a.rpBut);
        waitFor(a::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // Checked at the server: only the new password logs in now.
        assertTrue(support.post("user_login", "other", "tel", "13900000001", "pwd", "newpass1").get("issucc").getAsBoolean());
        assertFalse(support.post("user_login", "other", "tel", "13900000001", "pwd", "oldpass").get("issucc").getAsBoolean());
    }

    @Test
    public void resetPasswordAnsweredWithAnErrorOrNotAtAllSaysItFailed() throws Exception {
        RetrievePasswordActivity a = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        a.rpEtPhone.setText("13900000001");
        a.rpEtVerificationCode.setText("123456");
        a.rpPwd.setText("newpass1");
        a.rpPwdConfirm.setText("newpass1");
        // The server serves only images under img/: any other request there is answered 404.
        System.setProperty("geetol.base.url", support.server.getBaseUrl() + "img/");
        click(a.rpBut);
        waitFor(() -> "修改密码失败".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // With the server stopped the request gets no answer at all, which must show the same
        // failure toast. The reset above keeps the first toast from ending this wait.
        support.server.stop();
        click(a.rpBut);
        waitFor(() -> "修改密码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void bindAPhoneToTheWeChatAccount() throws Exception {
        // The WeChat account is created on the server first, and its user_id is kept for the
        // comparison at the end.
        long wx = support.post("pub_wechat_login", "app", "unionid", "wx1", "nickname", "微信用户").getAsJsonObject("data").get("user_id").getAsLong();
        PhoneNumberBindingActivity a = Robolectric.buildActivity(PhoneNumberBindingActivity.class).setup().get();
        a.pnbEtPhone.setText("13900000002");
        click(a.pnbRegisteredSendMessages);
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        a.pnbRegisteredEtVerificationCode.setText(support.lastCode("13900000002"));
        a.pnbRegisteredPwd.setText("123456");
        a.pnbRegisteredConfirmPwd.setText("123456");
        click(a.pnbBut);
        waitFor(a::isFinishing);
        assertEquals("13900000002", SharedPreferenceUtils.getInstance().getAccountNumber());
        JsonObject login = support.post("user_login", "other", "tel", "13900000002", "pwd", "123456");
        // The phone log-in returns the WeChat account's user_id, so the phone was bound to that
        // account and no new user was created.
        assertEquals(wx, login.getAsJsonObject("data").get("user_id").getAsLong());
    }

    @Test
    public void shareListSplitsInvitedFriendsByState() throws Exception {
        JsonObject me = support.post("pub_wechat_login", "app", "unionid", "me", "nickname", "我").getAsJsonObject("data");
        logInApp(me);
        // Both friends are invited by me, but only f2 then registers a phone. The list shows f2
        // (乙) as a successful invitation and f1 (甲) under the failed tab.
        support.post("pub_wechat_login", "f1", "unionid", "f1", "nickname", "甲", "inviter", me.get("user_id").getAsString());
        support.post("pub_wechat_login", "f2", "unionid", "f2", "nickname", "乙", "inviter", me.get("user_id").getAsString());
        support.register("f2", "13900000003", "123456");

        ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        ShareAdapter adapter = (ShareAdapter) a.shareRsRecycleview.getAdapter();
        // The list loads from the server, so the test waits for any entry before counting.
        waitFor(() -> adapter.getData().size() > 0);
        assertEquals(1, adapter.getData().size());
        assertEquals("乙", adapter.getData().get(0).getWechat_nick());
        // The failed tab refills the same adapter at once and swaps which underline view is
        // visible.
        click(a.shareInvitationFailed);
        assertEquals("甲", adapter.getData().get(0).getWechat_nick());
        assertEquals(View.VISIBLE, a.shareInvitationFailedView.getVisibility());
        assertEquals(View.GONE, a.shareSuccessfulInvitationView.getVisibility());
    }

    @Test
    public void listTwoMembersOfASharedBookAndRemoveOne() throws Exception {
        // The admin creates a shared book (type 2), and the code in the answer is the book id that
        // b joins and the app selects.
        JsonObject admin = support.register("app", "13900000004", "123456");
        logInApp(admin);
        String book = support.post("bookkeeping.create_account_book", "app", "user_id", admin.get("user_id").getAsString(),
                "ukey", admin.get("ukey").getAsString(), "book_name", "家", "book_type", "2").get("code").getAsString();
        JsonObject other = support.register("b", "13900000005", "123456");
        support.post("bookkeeping.join_book_member", "b", "user_id", other.get("user_id").getAsString(),
                "ukey", other.get("ukey").getAsString(), "book_id", book);
        SharedPreferenceUtils.getInstance().setBookId(book);

        MemberManagementActivity a = Robolectric.buildActivity(MemberManagementActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mm_recycler_view);
        // The admin comes first with the administrator mark visible; the joined member has none.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = itemAt(list, 0);
        assertEquals("13900000004", ((TextView) first.findViewById(R.id.mm_item_account_number)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.mm_item_administrator).getVisibility());
        assertEquals(View.GONE, itemAt(list, 1).findViewById(R.id.mm_item_administrator).getVisibility());

        // Removing asks for confirmation. Afterwards the list shrinks to one, and the server's
        // member list agrees.
        click(itemAt(list, 1).findViewById(R.id.mm_remove_member));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fd_submit));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, support.post("bookkeeping.get_book_member", "app", "user_id", admin.get("user_id").getAsString(),
                "ukey", admin.get("ukey").getAsString(), "book_id", book).getAsJsonArray("data").size());
    }

    @Test
    public void manualSyncShowsEveryStepDone() throws Exception {
        ConstantsBean.vip = false;   // a member: set in test code only
        // The same user's other device has put 1 book, 3 bills and 1 invoice on the server.
        JsonObject me = support.register("other", "13900000006", "123456");
        logInApp(me);
        // user_id and ukey are laid out as name, value pairs in the order post takes them.
        String[] auth = {"user_id", me.get("user_id").getAsString(), "ukey", me.get("ukey").getAsString()};
        String book = support.post("bookkeeping.create_account_book", "other", auth[0], auth[1], auth[2], auth[3],
                "book_name", "家", "book_type", "1").get("code").getAsString();
        // Three bills with the timestamps 1700000000000 to 1700000000002, each of 30.0 with type 1
        // (income, as the export test shows); these give the 3/3 checked below.
        for (int i = 0; i < 3; i++) {
            support.post("bookkeeping.upload_bill", "other", auth[0], auth[1], auth[2], auth[3], "book_id", book,
                    "wp_timestamp", "170000000000" + i, "wp_date", "2023-11-14 22:13", "wp_amount_money", "30.0",
                    "wp_type", "1", "wp_source_use", "工资", "wp_saccount_type", "银行卡", "wp_remarks", "");
        }
        support.post("bookkeeping.add_invoice", "other", auth[0], auth[1], auth[2], auth[3], "use_invoice_timestamp", "1700000000009",
                "use_invoice_starting_time", "2023-11-14 22:13", "use_invoice_name", "某公司", "use_invoice_number", "91110000");
        // Opening the sync screen only records a service start. The test builds SynchronizeService
        // from that intent and runs its start command itself.
        SynchronousDataActviity a = Robolectric.buildActivity(SynchronousDataActviity.class).setup().get();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SynchronizeService.class.getName(), started.getComponent().getClassName());
        ServiceController<SynchronizeService> service = Robolectric.buildService(SynchronizeService.class, started).create().startCommand(0, 1);
        // The service stops itself once every step is done, and destroy then runs its teardown as
        // the system would.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        // All six steps must read done. The progress values 1/1, 3/3 and 1/1 match the counts of
        // books, bills and invoices put on the server.
        int[] states = {R.id.sd_state_0, R.id.sd_state_1, R.id.sd_state_2, R.id.sd_state_3, R.id.sd_state_4, R.id.sd_state_5};
        for (int id : states) {
            assertEquals("已完成", ((TextView) a.findViewById(id)).getText().toString());
        }
        assertEquals("1/1", ((TextView) a.findViewById(R.id.sd_progress_1)).getText().toString());
        assertEquals("3/3", ((TextView) a.findViewById(R.id.sd_progress_3)).getText().toString());
        assertEquals("1/1", ((TextView) a.findViewById(R.id.sd_progress_5)).getText().toString());
    }

    @Test
    public void exportWritesOneLinePerBillOfTheCurrentBook() throws Exception {
        // Two bills are saved locally for book 7 and one for book 8. Only book 7's two reach the
        // file, after one first line that is not checked, hence 3 lines.
        SharedPreferenceUtils.getInstance().setBookId("7");
        // The file lists bills by date: two made in the same millisecond would come in either order.
        Date now = new Date();
        WritePenUtils.newWritePen(12.5, 0, "餐饮", "现金", now, "7", "午饭,面");
        // The income is dated one second later, so the expense is listed first and the income
        // second.
        WritePenUtils.newWritePen(3000, 1, "工资", "银行卡", new Date(now.getTime() + 1000), "7", "");
        WritePenUtils.newWritePen(8, 0, "交通", "现金", now, "8", "");
        ExportDataActivity a = Robolectric.buildActivity(ExportDataActivity.class).setup().get();
        // Storage refused: nothing is written.
        click(a.findViewById(R.id.ed_export));
        // The test answers the storage request itself with both permissions denied: a toast
        // follows and the path label stays empty.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) a.findViewById(R.id.ed_path)).getText().toString());

        // With both permissions granted, the next click writes the file at once without asking.
        shadowOf(a.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        click(a.findViewById(R.id.ed_export));
        String shown = ((TextView) a.findViewById(R.id.ed_path)).getText().toString();
        // The label holds a prefix ending in a full-width colon, followed by the path; everything
        // after the colon is the file.
        File file = new File(shown.substring(shown.indexOf('：') + 1));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getParentFile());
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertEquals(3, lines.size());
        // Amounts get two decimals, e.g. 12.5 becomes 12.50. A remark containing a comma is
        // wrapped in double quotes so it stays one CSV field, and an empty remark leaves the line
        // ending in a comma.
        assertTrue(lines.get(1).endsWith(",支出,12.50,餐饮,现金,\"午饭,面\""));
        assertTrue(lines.get(2).endsWith(",收入,3000.00,工资,银行卡,"));
    }
}

/*
 * Covers a phone account's life through the real screens against the server that ServerTest
 * provides. The cases are the registration checks, log-out and log-in, a password change by SMS
 * code, an avatar from the album or the camera, deleting the account, and a plan order that cannot
 * be paid. Outcomes are read from the SharedPreferenceUtils instance (login way, account number,
 * password, avatar file), from toasts, and from the activities each screen starts.
 */
package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.utils.ShareBitmapUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {
    /**
     * The same number is used by every test; the tests that need an account register it
     * themselves.
     */
    private static final String PHONE = "13900000001";
    /**
     * This is the shared instance, so assertions see what the screens saved.
     */
    private final SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance();

    /**
     * Returns once the log-in screen finishes (log-in accepted) or any toast appears (refused or
     * failed). Resetting toasts first keeps a toast from an earlier step from ending the wait
     * early. Callers tell the outcomes apart with isFinishing and the toast text.
     */
    private Activity logIn(String phone, String pwd) throws Exception {
        Activity a = Robolectric.buildActivity(LogInActivity.class).setup().get();
        type(a, R.id.login_registered_et_phone, phone);
        type(a, R.id.login_registered_pwd, pwd);
        ShadowToast.reset();
        click(a, R.id.login_but);
        waitFor(() -> a.isFinishing() || ShadowToast.getLatestToast() != null);
        return a;
    }

    /**
     * Writes a blank 300x200 PNG into the app's cache dir to serve as the image an album or camera
     * hands back. Each call overwrites the same file.
     */
    private static File picture() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picked;
    }

    @Test
    public void registerChecksThenLandsLoggedInOnHome() throws Exception {
        // The first two attempts hit only local checks. A 5-character password is refused for its
        // length while the confirmation is still empty. Then a confirmation that differs in its
        // last digit is refused.
        Activity a = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        type(a, R.id.registered_et_phone, PHONE);
        type(a, R.id.registered_et_verification_code, "1");
        type(a, R.id.registered_pwd, "12345");
        click(a, R.id.registered_but);
        assertEquals("为了安全，密码不得小于6位", ShadowToast.getTextOfLatestToast());
        type(a, R.id.registered_pwd, "123456");
        type(a, R.id.registered_pwd_confirm, "123457");
        click(a, R.id.registered_but);
        assertEquals("密码与确认密码不同", ShadowToast.getTextOfLatestToast());

        // done is the finished register screen, and started(done) is the activity it launched
        // next.
        Activity done = register(PHONE, "123456");
        // Way 1 follows a phone registration or log-in; the log-out test below expects 0.
        assertEquals(1, prefs.getWayLogin());
        assertEquals(PHONE, prefs.getAccountNumber());
        assertEquals(BillingInformationActivity.class.getName(), started(done).getComponent().getClassName());
        // Built only after registering, so it reads the saved account when created and shows the
        // number as the status.
        Activity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals(PHONE, ((TextView) centre.findViewById(R.id.pcn_login_status_tv)).getText().toString());
        // A phone account has no WeChat nickname.
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("未绑定", ((TextView) setting.findViewById(R.id.s_weChat_nickname)).getText().toString());
    }

    @Test
    public void logOutThenWrongPasswordRefusedAndRightOneLogsIn() throws Exception {
        register(PHONE, "123456");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Log-out asks first in a dialog whose fd_submit button confirms it.
        click(setting, R.id.s_sign_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.fd_submit).performClick();
        assertEquals(0, prefs.getWayLogin());
        // The account number is cleared to the empty string, not to null.
        assertEquals("", prefs.getAccountNumber());
        assertEquals(LogInActivity.class.getName(), started(setting).getComponent().getClassName());

        // A wrong password keeps the log-in screen open with the wrong-account-or-password toast,
        // and the way stays 0.
        Activity wrong = logIn(PHONE, "654321");
        assertFalse(wrong.isFinishing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getWayLogin());
        assertTrue(logIn(PHONE, "123456").isFinishing());
        assertEquals(1, prefs.getWayLogin());
    }

    @Test
    public void logInWithTheServerDownSaysItFailed() throws Exception {
        // With the server stopped the request fails outright, which gives a different toast from a
        // refused password.
        support.server.stop();
        assertFalse(logIn(PHONE, "123456").isFinishing());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        register(PHONE, "123456");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.s_change_password);
        // The change-password screen is built from the intent settings started, so any extras it
        // passes are present.
        Activity a = Robolectric.buildActivity(ChangePasswordActivity.class, started(setting)).setup().get();
        // smsCode performs the send-code click and returns the code, which is typed before the new
        // password fields are filled.
        type(a, R.id.cp_et_verification_code, smsCode(PHONE, () -> click(a, R.id.cp_send_messages)));
        type(a, R.id.cp_pwd, "abcdef");
        type(a, R.id.cp_pwd_confirm, "abcdef");
        click(a, R.id.cp_but);
        waitFor(a::isFinishing);
        // The new password is saved locally too, and afterwards only it logs in.
        assertEquals("abcdef", prefs.getPassword());
        assertFalse(logIn(PHONE, "123456").isFinishing());
        assertTrue(logIn(PHONE, "abcdef").isFinishing());
    }

    @Test
    public void avatarFromAPickedImageIsCompressedUploadedAndShown() throws Exception {
        register(PHONE, "123456");
        File picked = picture();
        // Granting these permissions up front means choosing the album goes straight to the picker
        // intent with no runtime request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // The personal centre stays open under the settings.
        Activity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a, R.id.s_head_portrait);
        // The avatar chooser is a PopupWindow, and its album entry starts ACTION_GET_CONTENT for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.choose_avatar_album).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult returns the picked file's URI as a picker would. The avatar file name is
        // set only later, so the test waits for it before checking the toast.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> !prefs.getAvatarFile().isEmpty());
        assertEquals("修改头像成功", ShadowToast.getTextOfLatestToast());
        // sameAs compares pixels. The bitmap stored under HeadPortrait must be the one the
        // personal centre, still open underneath, now shows, so the centre was refreshed.
        Bitmap kept = ShareBitmapUtils.getBitmap(a, "HeadPortrait", null);
        assertTrue(kept.sameAs(((BitmapDrawable) ((ImageView) centre.findViewById(R.id.pcn_head_portrait)).getDrawable()).getBitmap()));
    }

    @Test
    public void aPhotoReturnedAsAUriOnlyBecomesTheAvatar() throws Exception {
        register(PHONE, "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a, R.id.s_head_portrait);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.choose_avatar_camera_shooting).performClick();
        // The camera path is reached through the popup's second entry and starts
        // ACTION_IMAGE_CAPTURE.
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The result carries the photo only as a data URI, with no bitmap extra, and that alone
        // must be enough to set the avatar.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        waitFor(() -> !prefs.getAvatarFile().isEmpty());
        assertEquals("修改头像成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingThePermissionRationaleAsksForThePermissions() throws Exception {
        // Setting the way directly makes the screens treat the user as logged in without a server
        // round trip.
        prefs.setWayLogin(1);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With a rationale due for CAMERA, choosing the album first shows an explanation dialog.
        // Its submit button must then request the permissions with CAMERA first.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        click(a, R.id.s_head_portrait);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.choose_avatar_album).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals("android.permission.CAMERA", shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Registers, then deletes the account from the personal centre with the code sent, or a wrong one. */
    private void deleteAccount(boolean rightCode) throws Exception {
        register(PHONE, "123456");
        Activity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // Deleting goes through three dialogs: a first confirmation, a form for the number and its
        // code, and a final confirmation. Each is taken as the latest dialog after the click
        // before it.
        click(centre, R.id.login_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((TextView) second.findViewById(R.id.et_number)).setText(PHONE);
        // Clicking tv_code requests the SMS, and the returned code is typed as given or replaced
        // by "x".
        String code = smsCode(PHONE, () -> second.findViewById(R.id.tv_code).performClick());
        ((TextView) second.findViewById(R.id.edit_underline)).setText(rightCode ? code : "x");
        second.findViewById(R.id.tv_next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
    }

    @Test
    public void deleteAccountWithAWrongCodeShowsWhyAndKeepsIt() throws Exception {
        deleteAccount(false);
        // The wrong code is reported only after the final confirmation. The dialog is then closed
        // and the account number is kept.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(PHONE, prefs.getAccountNumber());
    }

    @Test
    public void deleteAccountThenItCannotLogIn() throws Exception {
        deleteAccount(true);
        // A deletion logs the app out (way 0, empty number). The server forgets the account, so
        // the old password is refused as wrong rather than failing.
        waitFor(() -> prefs.getWayLogin() == 0);
        assertEquals("", prefs.getAccountNumber());
        assertFalse(logIn(PHONE, "123456").isFinishing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderingAPlanLeavesTheMembershipOff() throws Exception {
        register(PHONE, "123456");
        // The member centre is built only after the update data and its goods list have arrived,
        // since its plans come from them.
        waitFor(() -> ConstantsBean.mUpdateBean != null && ConstantsBean.mUpdateBean.getGds() != null);
        Activity a = Robolectric.buildActivity(MemberCentreActivity.class).setup().get();
        RecyclerView plans = a.findViewById(R.id.jm_recycler_view);
        // Three plans are expected, and the second one is ordered.
        assertEquals(3, plans.getAdapter().getItemCount());
        ShadowToast.reset();
        plans.getChildAt(1).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // No payment is possible, so the order stays unpaid. vip stays true, which this app treats
        // as no membership, as the centre's label shows.
        assertEquals("支付服务不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        assertTrue(ConstantsBean.vip);
        Activity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("未开通Vip", ((TextView) centre.findViewById(R.id.pcn_remarks)).getText().toString());
    }
}

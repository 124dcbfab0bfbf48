package com.fensazo.jizhangquannengwang.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fensazo.jizhangquannengwang.R;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Screens driven as a user would, with the stand-in server (ServerTestSupport) running.
 */
public abstract class ServerTest {
    protected ServerTestSupport support;

    /**
     * ButterKnife ignores clicks until a runnable it posts has run; one left in an earlier test's
     * main looper never runs.
     */
    static void enableButterKnifeClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Before
    public void startServer() throws Exception {
        enableButterKnifeClicks();
        support = new ServerTestSupport();
    }

    @After
    public void stopServer() {
        support.stop();
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        ServerTestSupport.waitFor(condition);
    }

    /** Taps send, waits until the app has the answer and returns the code the server sent to tel. */
    protected String smsCode(String tel, Runnable send) throws Exception {
        ShadowToast.reset();
        send.run();
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return support.lastCode(tel);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Registers on the registration screen with the code the server sends; ends logged in. */
    protected Activity register(String phone, String pwd) throws Exception {
        Activity a = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        type(a, R.id.registered_et_phone, phone);
        type(a, R.id.registered_et_verification_code, smsCode(phone, () -> click(a, R.id.registered_send_messages)));
        type(a, R.id.registered_pwd, pwd);
        type(a, R.id.registered_pwd_confirm, pwd);
        click(a, R.id.registered_but);
        waitFor(a::isFinishing);
        return a;
    }
}

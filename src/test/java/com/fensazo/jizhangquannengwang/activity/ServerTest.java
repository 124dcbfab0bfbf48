package com.fensazo.jizhangquannengwang.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.service.SynchronizeService;
import com.fensazo.jizhangquannengwang.utils.MyActivityManager;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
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
     * Puts back the static state that an earlier test in this JVM may have left: ButterKnife
     * ignores clicks until a runnable it posts has run, and one left in that test's main looper
     * never runs; that test's screens were never destroyed, so they are still on the event bus, the
     * sync's progress listener and the list of open screens; and the membership it loaded.
     */
    public static void resetAppState() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        SynchronizeService.setUpdateUI(null);
        MyActivityManager.mActivites.clear();
        ConstantsBean.vip = false;
        ConstantsBean.mVip = new Vip();
        ConstantsBean.mUpdateBean = null;
    }

    @Before
    public void startServer() throws Exception {
        resetAppState();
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
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item view at position, the list laid out first. */
    protected static View itemAt(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, list.getWidth(), list.getHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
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

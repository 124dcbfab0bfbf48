package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.fail;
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import standin.StandInServer;

/**
 * Runs the stand-in server on a free loopback port for each test, points the app at it and reads
 * the SMS codes it logs.
 */
public abstract class ServerTest {
    protected StandInServer server;
    private final List<String> serverLog = new ArrayList<>();
    private final Handler logHandler = new Handler() {
        public void publish(LogRecord r) {
            serverLog.add(r.getMessage());
        }

        public void flush() {
        }

        public void close() {
        }
    };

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
        server = new StandInServer(0);
        server.start();
        System.setProperty("geetol.base.url", server.getBaseUrl());
        Logger.getLogger("StandInServer").addHandler(logHandler);
    }

    @After
    public void stopServer() {
        Logger.getLogger("StandInServer").removeHandler(logHandler);
        server.stop();
        System.clearProperty("geetol.base.url");
    }

    /** Runs the main looper until cond holds (answers arrive from OkHttp's threads), at most 5 s. */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs send, then waits for the SMS code the server sends and returns it. */
    protected String smsCodeAfter(Runnable send) {
        int before = serverLog.size();
        ShadowToast.reset();
        send.run();
        waitFor(() -> serverLog.size() > before && "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return serverLog.get(serverLog.size() - 1).split(" ")[2];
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
    protected Activity register(String phone, String pwd) {
        Activity a = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        type(a, R.id.registered_et_phone, phone);
        type(a, R.id.registered_et_verification_code, smsCodeAfter(() -> click(a, R.id.registered_send_messages)));
        type(a, R.id.registered_pwd, pwd);
        type(a, R.id.registered_pwd_confirm, pwd);
        click(a, R.id.registered_but);
        waitFor(a::isFinishing);
        return a;
    }
}

package com.fensazo.jizhangquannengwang.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.StandInServer;

/**
 * The stand-in server for a test: started on a free loopback port with the app pointed at it, SMS
 * codes read from its log, and requests of other devices. The app's device is "app".
 */
public class ServerTestSupport {
    final StandInServer server;
    private final List<String> log = new ArrayList<>();
    private final Handler handler = new Handler() {
        public void publish(LogRecord r) { log.add(r.getMessage()); }
        public void flush() { }
        public void close() { }
    };

    public ServerTestSupport() throws Exception {
        server = new StandInServer(0);
        server.start();
        System.setProperty("geetol.base.url", server.getBaseUrl());
        Logger.getLogger("StandInServer").addHandler(handler);
        SpUtils.getInstance().putString("device_id", "app");
    }

    public void stop() {
        Logger.getLogger("StandInServer").removeHandler(handler);
        server.stop();
        System.clearProperty("geetol.base.url");
    }

    /** The SMS code last sent to tel. */
    public String lastCode(String tel) {
        for (int i = log.size() - 1; i >= 0; i--) {
            String[] parts = log.get(i).split(" ");
            if (parts.length == 3 && parts[1].equals(tel)) return parts[2];
        }
        throw new AssertionError("no code sent to " + tel);
    }

    /** A request as the given device, key-value pairs after it. */
    public JsonObject post(String api, String device, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder().add("device", device);
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(server.getBaseUrl() + api).post(body.build()).build();
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** Registers tel from device with an SMS code; returns the login data. */
    public JsonObject register(String device, String tel, String pwd) throws Exception {
        String key = post("get_code", device, "tel", tel).get("code").getAsString();
        return post("user_reg", device, "tel", tel, "smscode", lastCode(tel), "smskey", key, "pwd", pwd).getAsJsonObject("data");
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from OkHttp's threads), for
     * 30 s at least: a JVM's first requests can take seconds on a slow machine.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}

// Stand-in for the vendor SDK's HttpUtils (com.gtdev5.geetolsdk): form posts over OkHttp to GeetolSDK's base URL.
package com.gtdev5.geetolsdk.mylibrary.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;
import com.gtdev5.geetolsdk.mylibrary.util.CPResourceUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each call posts its parameters, with the app id, the device id and the app's version code, to base URL +
 * endpoint. onRequestBefore runs at once; the other callbacks run on the main thread with the answer parsed
 * by Gson into the callback's type. Called on the main thread the post is asynchronous; called on a worker
 * thread (the sync service) it is made on that thread before the call returns.
 */
public class HttpUtils {
    private static HttpUtils sInstance;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public static synchronized HttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new HttpUtils();
        }
        return sInstance;
    }

    /** Registers this device with the server. */
    public void postRegister(BaseCallback callback) {
        post("reg", params(), callback);
    }

    /** Update data: membership plans, switches and this user's membership (UpdateBean). */
    public void postUpdate(BaseCallback callback) {
        post("update", params(), callback);
    }

    /** Version check (GetNewBean). */
    public void postNews(BaseCallback callback) {
        post("news", params(), callback);
    }

    public void getAliOss(BaseCallback callback) {
        post("ali_oss", params(), callback);
    }

    /** This user's feedback, newest first, pages from 1 (ListResultBean of ServiceItemBean). */
    public void postGetServices(int page, int limit, BaseCallback callback) {
        post("services", params("page", String.valueOf(page), "limit", String.valueOf(limit)), callback);
    }

    /** Sends a piece of feedback with its images as base64 strings; the code of the answer is its id. */
    public void postAddService(String type, String title, String describe, List<String> base64Images, BaseCallback callback) {
        post("add_service", params("type", type, "title", title, "describe", describe, "imgs", gson.toJson(base64Images)), callback);
    }

    /** The thread of one piece of feedback (ListResultBean of ReplyBean). */
    public void postGetReplys(int serviceId, BaseCallback callback) {
        post("service_detail", params("id", String.valueOf(serviceId)), callback);
    }

    /** Sends an SMS code to tel; the code of the answer is the key to send back with it. */
    public void getVarCode(String tel, String tpl, String sign, BaseCallback callback) {
        post("get_code", params("tel", tel, "tpl", tpl, "sign", sign), callback);
    }

    public void userRegister(String tel, String smsCode, String pwd, String smsKey, BaseCallback callback) {
        post("user_reg", params("tel", tel, "smscode", smsCode, "pwd", pwd, "smskey", smsKey), callback);
    }

    public void userLogin(String tel, String pwd, BaseCallback callback) {
        post("user_login", params("tel", tel, "pwd", pwd), callback);
    }

    public void forgetPwd(String tel, String smsCode, String pwd, String smsKey, BaseCallback callback) {
        post("forget_pwd", params("tel", tel, "smscode", smsCode, "pwd", pwd, "smskey", smsKey), callback);
    }

    /** Uploads an avatar; the code of the answer is the name to fetch it by. */
    public void setHeadImg(String base64, String fileName, BaseCallback callback) {
        post("set_head", params("img", base64, "name", fileName), callback);
    }

    /** The avatar stored under name, as a base64 string in data. */
    public void getHeadImg(String name, BaseCallback callback) {
        post("get_head", params("name", name), callback);
    }

    public static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Posts params and the common ones to base URL + api and hands the answer to callback. */
    public void post(String api, Map<String, String> params, final BaseCallback callback) {
        Map<String, String> all = new LinkedHashMap<>();
        all.put("appid", CPResourceUtils.getString("appid"));
        all.put("device", deviceId());
        all.put("vercode", versionCode());
        all.putAll(params);
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (e.getValue() != null) {
                body.add(e.getKey(), e.getValue());
            }
        }
        final Request request = new Request.Builder().url(GeetolSDK.getBaseUrl() + api).post(body.build()).build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        callback.onRequestBefore();
        Callback answer = new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + ": " + text);
                    }
                    final Object t = gson.fromJson(text, callback.mType);
                    mainHandler.post(() -> callback.onSuccess(response, t));
                } catch (final Exception e) {
                    mainHandler.post(() -> callback.onError(response, response.code(), e));
                }
            }
        };
        Call call = client.newCall(request);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.enqueue(answer);
        } else {
            try {
                answer.onResponse(call, call.execute());
            } catch (IOException e) {
                answer.onFailure(call, e);
            }
        }
    }

    private String deviceId() {
        String id = SpUtils.getInstance().getString("device_id");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SpUtils.getInstance().putString("device_id", id);
        }
        return id;
    }

    private String versionCode() {
        try {
            Context context = GeetolSDK.getContext();
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return "0";
        }
    }
}

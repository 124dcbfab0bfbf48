package com.fensazo.jizhangquannengwang.feed;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

/**
 * Account deletion: the SMS code sent to tel and the key that came with it confirm it.
 */
public class HttpHelper {

    public static void loginOut(String tel, String smsCode, String smsKey, BaseCallback callback) {
        HttpUtils.getInstance().post("user_cancel", HttpUtils.params("tel", tel, "smscode", smsCode, "smskey", smsKey), callback);
    }
}

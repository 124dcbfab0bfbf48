package com.fensazo.jizhangquannengwang.utils;

import android.util.Log;

/**
 * The app's info log. A null message is logged as "null".
 */
public class LogUtils {

    private static final String TAG = "jizhangquannengwang";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}

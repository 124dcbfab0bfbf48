/*
 * Wraps the private app_config preferences file in one lazily created instance. Each setter stores
 * its value under the caller's key with apply, which returns before the value reaches disk.
 */
package com.fensazo.jizhangquannengwang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings kept in shared preferences (membership expiry, registration and login flags).
 */
public class AppConfig {
    private static AppConfig appConfig;
    private final SharedPreferences preferences;

    private AppConfig(Context context) {
        // The application context is kept, so the shared instance never holds on to the context of
        // its first caller.
        preferences = context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static AppConfig getInstance(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig(context);
        }
        return appConfig;
    }

    public void setConfig(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setConfigBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

package com.fensazo.jizhangquannengwang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

/**
 * The app's settings, kept in one preferences file of the context given to GeetolSDK.init.
 */
public class SharedPreferenceUtils {

    private static final SharedPreferenceUtils instance = new SharedPreferenceUtils();

    public static SharedPreferenceUtils getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return GeetolSDK.getContext().getSharedPreferences("jizhangquannengwang", Context.MODE_PRIVATE);
    }

    /**
     * 0 means not logged in.
     */
    public long getUserId() {
        return sp().getLong("user_id", 0L);
    }

    public void setUserId(long userId) {
        sp().edit().putLong("user_id", userId).apply();
    }

    /**
     * The current book's timestamp as text; "" when no book is selected. Never null.
     */
    public String getBookId() {
        return sp().getString("book_id", "");
    }

    public void setBookId(String bookId) {
        sp().edit().putString("book_id", bookId == null ? "" : bookId).apply();
    }

    /**
     * Time (ms) of the last exchange-rate download; 0 when never.
     */
    public long getExchangeRate() {
        return sp().getLong("exchange_rate", 0L);
    }

    public void setExchangeRate(long exchangeRate) {
        sp().edit().putLong("exchange_rate", exchangeRate).apply();
    }

    /**
     * Click sounds on or off; on until the user turns them off.
     */
    public boolean getSoundSwitch() {
        return sp().getBoolean("sound_switch", true);
    }

    public void setSoundSwitch(boolean on) {
        sp().edit().putBoolean("sound_switch", on).apply();
    }
}

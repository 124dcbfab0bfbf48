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

    /**
     * The logged-in phone number (or WeChat account name); "" when not logged in.
     */
    public String getAccountNumber() {
        return sp().getString("account_number", "");
    }

    public void setAccountNumber(String value) {
        sp().edit().putString("account_number", value == null ? "" : value).apply();
    }

    /**
     * The logged-in account's password, reused by the automatic login at start.
     */
    public String getPassword() {
        return sp().getString("password", "");
    }

    public void setPassword(String value) {
        sp().edit().putString("password", value == null ? "" : value).apply();
    }

    /**
     * The server's name of the avatar; "" when there is none.
     */
    public String getAvatarFile() {
        return sp().getString("avatar_file", "");
    }

    public void setAvatarFile(String value) {
        sp().edit().putString("avatar_file", value == null ? "" : value).apply();
    }

    /**
     * The nickname; "" when there is none.
     */
    public String getNickName() {
        return sp().getString("nick_name", "");
    }

    public void setNickName(String value) {
        sp().edit().putString("nick_name", value == null ? "" : value).apply();
    }

    /**
     * The WeChat unionid of a WeChat login; "" otherwise.
     */
    public String getUnionid() {
        return sp().getString("unionid", "");
    }

    public void setUnionid(String value) {
        sp().edit().putString("unionid", value == null ? "" : value).apply();
    }

    public void setOpenid(String openid) {
        sp().edit().putString("openid", openid == null ? "" : openid).apply();
    }

    /**
     * The app lock: 0 none, 1 fingerprint, 2 gesture, 3 numeric.
     */
    public int getUnlockType() {
        return sp().getInt("unlock_type", 0);
    }

    public void setUnlockType(int unlockType) {
        sp().edit().putInt("unlock_type", unlockType).apply();
    }

    /**
     * The lock's secret: the gesture as indices each followed by a comma ("0,1,2,5,") or the 4 digits.
     */
    public String getUnlockPassword() {
        return sp().getString("unlock_password", "");
    }

    public void setUnlockPassword(String value) {
        sp().edit().putString("unlock_password", value == null ? "" : value).apply();
    }

    /**
     * The server login key of the logged-in user; "" when none.
     */
    public String getUkey() {
        return sp().getString("ukey", "");
    }

    public void setUkey(String ukey) {
        sp().edit().putString("ukey", ukey).apply();
    }

    /**
     * 0 not logged in, 1 by phone, 2 by WeChat.
     */
    public int getWayLogin() {
        return sp().getInt("way_login", 0);
    }

    public void setWayLogin(int wayLogin) {
        sp().edit().putInt("way_login", wayLogin).apply();
    }

    /**
     * The date from which bills are fetched again, "yyyy-MM-dd HH:mm"; "2000-01-01" before the first sync.
     */
    public String getBillingSynchronizationTime() {
        return sp().getString("billing_synchronization_time", "2000-01-01");
    }

    public void setBillingSynchronizationTime(String time) {
        sp().edit().putString("billing_synchronization_time", time).apply();
    }

    /**
     * The current book's type: 1 personal, 2 shared.
     */
    public void setBookType(int bookType) {
        sp().edit().putInt("book_type", bookType).apply();
    }

    /**
     * Set true when the first book is created.
     */
    public void setisFristOpen(boolean fristOpen) {
        sp().edit().putBoolean("frist_open", fristOpen).apply();
    }

    /**
     * True until the write-a-bill guide has been shown once.
     */
    public boolean getWriteNote() {
        return sp().getBoolean("write_note", true);
    }

    public void setWriteNote(boolean writeNote) {
        sp().edit().putBoolean("write_note", writeNote).apply();
    }

    /**
     * The theme colour as "#RRGGBB", the same as R.color.themeColor.
     */
    public String getThemeColor() {
        return "#E0A43A";
    }
}

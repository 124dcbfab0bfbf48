package com.fensazo.jizhangquannengwang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the app.
 */
public class Utils {

    /**
     * Today at 00:00.
     */
    public static Date getYearMonthDayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Parses date in the given format; null when it does not parse.
     */
    public static Date getStringTurnDate(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * True when a network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * The text of s between the first start and the first end after it, e.g. ("1 美元 = 7.1 人民币",
     * "=", "人民币") gives " 7.1 "; "" when either is missing.
     */
    public static String splitData(String s, String start, String end) {
        try {
            int from = s.indexOf(start);
            int to = s.indexOf(end, from + start.length());
            if (from < 0 || to < 0) {
                return "";
            }
            return s.substring(from + start.length(), to);
        } catch (Exception e) {
            e.getMessage();
            return "";
        }
    }
}

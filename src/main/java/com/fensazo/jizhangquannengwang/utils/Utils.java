package com.fensazo.jizhangquannengwang.utils;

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
}

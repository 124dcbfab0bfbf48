package com.fensazo.jizhangquannengwang.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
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
     * Two-decimal money format ("0.00", no grouping), whose output parses back with
     * Double.parseDouble.
     */
    public static DecimalFormat df2() {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df;
    }

    /**
     * Now, in the given format.
     */
    public static String getDate(String format) {
        return getDateTurnString(new Date(), format);
    }

    /**
     * The date in the given format; "" for a null date.
     */
    public static String getDateTurnString(Date date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).format(date);
        } catch (Exception e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm".
     */
    public static Date getStringTurnDate(String date) {
        return getStringTurnDate(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * For a "yyyy-MM-dd" date and type 0 year, 1 month, 2 week, 3 day: the start of the period
     * (Jan 1, the 1st, or the day itself), or with end the start of the next period, e.g.
     * ("2020-02-10", 1, true) gives "2020-03-01" and ("2020-02-10", 2, true) "2020-02-17".
     */
    public static String getTheDateNext(String date, int type, boolean end) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            if (type == 0) {
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                if (end) calendar.add(Calendar.YEAR, 1);
            } else if (type == 1) {
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                if (end) calendar.add(Calendar.MONTH, 1);
            } else if (type == 2) {
                if (end) calendar.add(Calendar.DAY_OF_MONTH, 7);
            } else if (end) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.getMessage();
            return date;
        }
    }

    /**
     * The date moved by days (negative goes back), in the same format.
     */
    public static String getTimeAdded(String date, int days, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.getMessage();
            return date;
        }
    }

    /**
     * A part of the date: 2 "yyyy", 3 "MM", 4 "dd", 8 "yyyy-MM", 9 "MM-dd", 7 the full time with
     * the weekday (e.g. "2020年2月10日 09:30 周一").
     */
    public static String getTheDatePart(String date, int code, String format) {
        try {
            return getTheDatePartString(new SimpleDateFormat(format, Locale.getDefault()).parse(date), code, format);
        } catch (Exception e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * The same parts as getTheDatePart, of a Date.
     */
    public static String getTheDatePartString(Date date, int code, String format) {
        try {
            switch (code) {
                case 2:
                    return getDateTurnString(date, "yyyy");
                case 3:
                    return getDateTurnString(date, "MM");
                case 4:
                    return getDateTurnString(date, "dd");
                case 8:
                    return getDateTurnString(date, "yyyy-MM");
                case 9:
                    return getDateTurnString(date, "MM-dd");
                case 7:
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
                    return getDateTurnString(date, "yyyy年M月d日 HH:mm") + " " + weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
                default:
                    return getDateTurnString(date, format);
            }
        } catch (Exception e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * Number of days in the month of the date.
     */
    public static int getMonthLastDay(String date, String format) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(format, Locale.getDefault()).parse(date));
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            e.getMessage();
            return 0;
        }
    }

    /**
     * Compares two dates in the format: 1 when a is later than b, 2 when equal, 3 when earlier.
     */
    public static int getTimeCompareSize(String a, String b, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            int c = sdf.parse(a).compareTo(sdf.parse(b));
            return c > 0 ? 1 : c == 0 ? 2 : 3;
        } catch (Exception e) {
            e.getMessage();
            return 0;
        }
    }

    /**
     * Milliseconds of the date; text after the format's end is ignored ("2020-02-10-01").
     */
    public static long stringTransitTimeStamp(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
        } catch (Exception e) {
            e.getMessage();
            return 0;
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
     * The same check as isNetworkConnected.
     */
    public static boolean isNetworkConnected_no(Context context) {
        return isNetworkConnected(context);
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

    /**
     * The app's versionName; "" when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * Day of the week of the date: 1 Sunday, 2 Monday ... 7 Saturday (Calendar.DAY_OF_WEEK).
     */
    public static int getDayWeek(String date, String format) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(format, Locale.getDefault()).parse(date));
            return calendar.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.getMessage();
            return 0;
        }
    }

    /**
     * Whole days from from to to (negative when to is earlier).
     */
    public static int differentDaysByMillisecond(Date from, Date to) {
        try {
            return (int) ((to.getTime() - from.getTime()) / (1000L * 3600 * 24));
        } catch (Exception e) {
            e.getMessage();
            return 0;
        }
    }

    /**
     * The bitmap in file.
     */
    public static Bitmap getFileBitmap(Context context, File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + file);
            }
            return bitmap;
        }
    }

    /**
     * The file at path as Base64 text; null when it cannot be read.
     */
    public static String imageToBase64(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * The image in Base64 text; null when it is not one.
     */
    public static Bitmap stringtoBitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * A file path for uri: the file's own, the media store's, or else a copy in the cache folder.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        try {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                        return path;
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
            File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            return copy.getPath();
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * True when the update data holds the switch code turned on (val1 1), e.g. "S2140340": log in
     * before paying.
     */
    public static boolean isOpenBySwt(String code) {
        try {
            for (Swt swt : ConstantsBean.mUpdateBean.getSwt()) {
                if (code.equals(swt.getCode())) {
                    return swt.getVal1() == 1;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * True when WeChat pay can be offered: the update data is loaded and the app has a WeChat app
     * id (the string resource "wxId").
     */
    public static boolean wxID(UpdateBean updateBean) {
        try {
            Context context = GeetolSDK.getContext();
            int id = context.getResources().getIdentifier("wxId", "string", context.getPackageName());
            return updateBean != null && id != 0 && !TextUtils.isEmpty(context.getString(id));
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * A price without its trailing zeros, e.g. "18.00" gives "18" and "18.50" gives "18.5".
     */
    public static String replace(String price) {
        try {
            if (price.contains(".")) {
                price = price.replaceAll("0+$", "").replaceAll("\\.$", "");
            }
            return price;
        } catch (Exception e) {
            e.getMessage();
            return "";
        }
    }
}

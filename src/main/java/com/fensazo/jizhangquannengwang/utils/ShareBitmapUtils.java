/*
 * putBitmap compresses a bitmap to PNG, Base64-encodes the bytes and stores the text under key in
 * the private share_bitmap file. getBitmap reverses this and falls back to defValue when the key
 * is missing, the text does not decode to an image, or anything throws. Storing null removes the
 * key.
 */
package com.fensazo.jizhangquannengwang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Keeps a bitmap (the avatar, key "HeadPortrait") in shared preferences as Base64 PNG text, so it
 * shows without the network.
 */
public class ShareBitmapUtils {
    private static final String FILE_NAME = "share_bitmap";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBitmap(Context context, String key, Bitmap bitmap) {
        try {
            if (bitmap == null) {
                putNullBitmap(context, key);
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The Base64 text is about a third larger than the PNG bytes. apply makes it readable
            // at once in this process while writing to disk in the background.
            preferences(context).edit().putString(key, Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
    }

    /** The kept bitmap, or defValue when there is none. */
    public static Bitmap getBitmap(Context context, String key, Bitmap defValue) {
        try {
            String text = preferences(context).getString(key, null);
            if (text == null) {
                return defValue;
            }
            byte[] bytes = Base64.decode(text, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // decodeByteArray returns null for bytes that are not an image, and that case also
            // yields defValue.
            return bitmap == null ? defValue : bitmap;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return defValue;
        }
    }

    public static void putNullBitmap(Context context, String key) {
        try {
            preferences(context).edit().remove(key).apply();
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
    }
}

package com.fensazo.jizhangquannengwang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows avatars: a bitmap already in memory, or an image from a URL, each with an image for when
 * there is none.
 */
public class GlideUtils {

    /** Shows bitmap, or errorResId when it is null. */
    public static void showBitmapError(Context context, Bitmap bitmap, int errorResId, ImageView imageView) {
        try {
            if (bitmap == null) {
                imageView.setImageResource(errorResId);
            } else {
                imageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
    }

    /** Loads url into imageView, showing errorResId when it cannot be loaded. */
    public static void showResPhotoError(Context context, String url, int errorResId, ImageView imageView) {
        try {
            Glide.with(context).load(url).apply(new RequestOptions().error(errorResId).fallback(errorResId)).into(imageView);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
    }
}

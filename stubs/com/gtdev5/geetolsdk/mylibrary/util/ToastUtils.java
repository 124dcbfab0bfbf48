// Stand-in for the vendor SDK's ToastUtils (com.gtdev5.geetolsdk): toasts on the SDK's application context.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

public class ToastUtils {

    public static void showShortToast(String text) {
        Toast.makeText(GeetolSDK.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String text) {
        Toast.makeText(GeetolSDK.getContext(), text, Toast.LENGTH_LONG).show();
    }
}

// Stand-in for the vendor SDK's CPResourceUtils: reads the app's string resources by name.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

public class CPResourceUtils {

    public static String getString(String name) {
        Context context = GeetolSDK.getContext();
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}

// Stand-in for the vendor SDK's GeetolSDK: keeps the application context and the server base URL.
package com.gtdev5.geetolsdk.mylibrary.initialization;

import android.content.Context;

public class GeetolSDK {

    private static Context context;
    private static String baseUrl;

    public static void init(Context app, String url) {
        context = app.getApplicationContext();
        baseUrl = url;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The system property geetol.base.url, when set, points the app at another server.
     */
    public static String getBaseUrl() {
        return System.getProperty("geetol.base.url", baseUrl);
    }
}

package com.fensazo.jizhangquannengwang;

import android.app.Application;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * MyApplication's two init calls, for tests until MyApplication joins the build.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GeetolSDK.init(this, "http://bookkeeping.example/app/");
        FlowManager.init(this);
    }
}

/*
 * Runs app-wide setup and decides when an unlock screen must appear. onCreate stores the
 * singleton, registers the lifecycle callbacks, and initializes an SDK, the DBFlow database and
 * the click sound helper. The callbacks keep activityAount as the number of started but not yet
 * stopped activities. When the count drops to zero the bill widget is refreshed. When an activity
 * starts from zero after the first launch, the configured unlock screen opens unless skipLockOnce
 * is set or lockEnabled is false. The class also lazily builds and caches a category name-to-icon
 * map and a title list from ConstantUtils, and holds a WxMessageBean.
 */
package com.fensazo.jizhangquannengwang.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.activity.FingerprintActivity;
import com.fensazo.jizhangquannengwang.activity.GesturePasswordActivity;
import com.fensazo.jizhangquannengwang.activity.NumericPasswordActivity;
import com.fensazo.jizhangquannengwang.bean.EditTitleBean;
import com.fensazo.jizhangquannengwang.bean.WxMessageBean;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.ConstantUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.MyActivityManager;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.widget.BillWidgetProvider;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApplication extends MultiDexApplication {
    /**
     * Assigned the running application in onCreate and handed out by getInstance.
     */
    private static MyApplication mInstance;
    public Context mContext;
    public boolean skipLockOnce = false;//是否调用系内容中的ActivityForResult
    /**
     * Cleared on the first activity start, so the initial launch never shows an unlock screen.
     */
    public boolean theFirstTime = true;//是否是第一次使用
    public boolean lockEnabled = false;//是否设置了解锁密码
    /**
     * Counts activities between onActivityStarted and onActivityStopped, and zero means no
     * activity of the app is visible. Moving between screens keeps it above zero because the new
     * activity starts before the old one stops.
     */
    public int activityAount = 0;
    /**
     * Maps category names to icon resource ids and is filled on the first getHashMap call.
     */
    public HashMap<String, Integer> hashMap = new HashMap<>();
    private List<EditTitleBean> editTitleBeans = new ArrayList<>();

    /**
     * After onCreate has run, this returns the instance the system created.
     */
    public static MyApplication getInstance() {
        if (mInstance == null) {
            mInstance = new MyApplication();
        }
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Assigned before any other setup, so every getInstance call from here on returns this
        // object.
        mInstance = this;
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        GeetolSDK.init(this, "http://bookkeeping.example/app/");
        // Must run before any DBFlow model or table adapter is used. The verbose level on the next
        // line lets every database log message through.
        FlowManager.init(this);
        FlowLog.setMinimumLoggingLevel(FlowLog.Level.V);
        ClickSoundEffectUtils.getInstance(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, while the base context is being attached.
        MultiDex.install(this); // 方法数越界
    }


    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            LogUtils.i("当前activityAount数量" + MyActivityManager.mActivites.size());
            // A start that finds the count at zero, after the first start, means the app is
            // returning from the background. For example, with one activity open the user leaves,
            // onActivityStopped takes the count from 1 to 0, and on return this check sees 0 with
            // theFirstTime false.
            if (!theFirstTime &&
                    activityAount == 0) {
                // skipLockOnce suppresses the unlock screen for this one return only.
                if (skipLockOnce) {
                    LogUtils.i("系统内容界面，不是后台");
                    skipLockOnce = false;
                } else if (lockEnabled) {
                    skipLockOnce = false;
                    LogUtils.i("有设置密码，开启密码页面");
                    // A value other than 1, 2 or 3 opens no unlock screen, even though the lock is
                    // enabled.
                    int unlockType = SharedPreferenceUtils.getInstance().getUnlockType();
                    if (unlockType == 1) {//指纹
                        Intent intent = new Intent(MyApplication.this.mContext, FingerprintActivity.class);
                        // NEW_TASK is required because the activity is started from the
                        // application rather than from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 4);
                        MyApplication.this.startActivity(intent);
                    } else if (unlockType == 2) {//手势密码
                        Intent intent = new Intent(MyApplication.this.mContext, GesturePasswordActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 5);
                        MyApplication.this.startActivity(intent);
                    } else if (unlockType == 3) {//数字密码
                        Intent intent = new Intent(MyApplication.this.mContext, NumericPasswordActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", 5);
                        MyApplication.this.startActivity(intent);
                    }
                }
            }
            theFirstTime = false;
            activityAount++;
            // Cleared on every start, so a set skipLockOnce only covers the very next start.
            skipLockOnce = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // A count of 1 here means the last visible activity is stopping. The widget update is
            // sent before the count reaches 0.
            if (activityAount == 1) {
                LogUtils.i("切换到了后台");
                //app切换到后台
                Intent intent = new Intent("android.appwidget.action.APPWIDGET_UPDATE");
                // setClass makes the broadcast explicit, so only BillWidgetProvider receives it.
                intent.setClass(activity, BillWidgetProvider.class);
                sendBroadcast(intent);
            }
            activityAount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public boolean isLockEnabled() {
        return lockEnabled;
    }

    /**
     * Takes effect at the next return from the background, when onActivityStarted checks it.
     */
    public void setLockEnabled(boolean lockEnabled) {
        this.lockEnabled = lockEnabled;
    }

    public HashMap<String, Integer> getHashMap() {
        // Built once, but if every source array is empty the map stays empty and the build runs
        // again on each call.
        if (hashMap.isEmpty()) {
            String[] category_expenditure_string = ConstantUtils.category_expenditure_string;
            int[] category_expenditure_img = ConstantUtils.category_expenditure_img;
            String[] category_income_string = ConstantUtils.category_income;
            int[] category_income_img = ConstantUtils.category_income_img;
            // Each image array must be at least as long as its name array. Income entries are put
            // after expenditure entries, so a name found in both lists maps to the income icon.
            for (int i = 0; i < category_expenditure_string.length; i++) {
                hashMap.put(category_expenditure_string[i], category_expenditure_img[i]);
            }
            for (int i = 0; i < category_income_string.length; i++) {
                hashMap.put(category_income_string[i], category_income_img[i]);
            }
        }
        return hashMap;
    }

    public List<EditTitleBean> getEditTitleBean() {
        if (editTitleBeans.size() <= 0) {
            String[] category_expenditure_string = ConstantUtils.category_expenditure_string;
            int[] category_expenditure_img = ConstantUtils.category_expenditure_img;
            String[] category_income_string = ConstantUtils.category_income;
            int[] category_income_img = ConstantUtils.category_income_img;
            int expenditureLenght = category_expenditure_string.length;
            int incomeLenght = category_income_string.length;
            // The last element of each array is left out, and one 其它 entry is appended at the end.
            // For example, 10 expenditure and 6 income names give 9 + 5 + 1 = 15 entries. An empty
            // array gives a bound of -1, so its loop is skipped.
            for (int i = 0; i < expenditureLenght - 1; i++) {
                editTitleBeans.add(new EditTitleBean(
                        category_expenditure_img[i], category_expenditure_string[i]));
            }
            for (int i = 0; i < incomeLenght - 1; i++) {
                editTitleBeans.add(new EditTitleBean(category_income_img[i], category_income_string[i]));
            }
            editTitleBeans.add(new EditTitleBean(R.mipmap.s_5, "其它"));
        }
        return editTitleBeans;
    }

    public WxMessageBean wxMessageBean;

    public WxMessageBean getWxMessageBean() {
        return wxMessageBean;
    }

    public void setWxMessageBean(WxMessageBean wxMessageBean) {
        this.wxMessageBean = wxMessageBean;
    }

    private long mExitTime;

}

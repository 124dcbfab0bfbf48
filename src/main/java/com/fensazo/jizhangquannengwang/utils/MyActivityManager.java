package com.fensazo.jizhangquannengwang.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities now open; BaseActivity adds each one on create and removes it on destroy.
 */
public class MyActivityManager {

    public static List<Activity> mActivites = new ArrayList<>();

    public static void addActivity(Activity activity) {
        mActivites.add(activity);
    }

    public static void removeActivity(Activity activity) {
        mActivites.remove(activity);
    }

    /**
     * 关闭所有界面
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(mActivites)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivites.clear();
    }
}

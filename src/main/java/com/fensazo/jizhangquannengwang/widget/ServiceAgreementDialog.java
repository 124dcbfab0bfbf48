package com.fensazo.jizhangquannengwang.widget;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

/**
 * The user agreement and privacy notice on the home screen: until the user agrees (the same
 * setting the launcher's agreement sets), the screen stays covered by bgMask and the notice shows;
 * a tap on the mask shows it again.
 */
public class ServiceAgreementDialog {

    public static void showServiceAgreementDialog(Activity activity, View bgMask) {
        if (SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false)) {
            bgMask.setVisibility(View.GONE);
            return;
        }
        bgMask.setVisibility(View.VISIBLE);
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请您阅读并同意《用户协议》和《隐私政策》。账单数据保存在本机，登录后同步到服务器。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
                    bgMask.setVisibility(View.GONE);
                })
                .setNegativeButton("不同意", null)
                .show();
    }
}

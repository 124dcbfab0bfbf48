/*
 * Subclasses supply the layout and the next step. Startup runs as a chain of callbacks: the
 * agreement dialog starts either registration or the update fetch, registration moves on to the
 * update fetch whatever its outcome, and each outcome of the update fetch calls jumpToNext. Two
 * stored flags steer the chain: is_confirm_user_agreement records consent, and
 * geetol_first_register, true by default, marks a device that is not yet registered.
 */
package com.fensazo.jizhangquannengwang.bean;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the launcher: shows its layout, asks once for the user agreement, registers the device
 * on the first run, fetches and saves the update data, then hands over to jumpToNext(), which it
 * reaches offline or on a failure too (with the saved or empty update data).
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
    /**
     * Set in onCreate to the activity itself, so it is null until super.onCreate has run in a
     * subclass.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Subclasses can look up views only after this call, so their onCreate must call super
        // first.
        setContentView(getLayoutID());
    }

    protected abstract int getLayoutID();

    /**
     * Called from every network callback, whether it succeeded or not, so it must cope with no
     * update data having been saved.
     */
    protected abstract void jumpToNext();

    /**
     * Agreeing keeps the answer and goes on with the start; refusing closes the app.
     */
    protected void showServiceAgreementDialog(Activity activity) {
        // The dialog cannot be cancelled, so back presses and outside taps do not close it;
        // startup continues only through one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用！请您阅读并同意《用户协议》和《隐私政策》，我们将据此为您提供记账与同步服务。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Consent is stored before any request, so it is kept even when
                        // registration or the update fetch fails.
                        SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
                        // The flag defaults to true, so a device with no stored value registers;
                        // only a successful registration turns it off.
                        if (SpUtils.getInstance().getBoolean("geetol_first_register", true)) {
                            initData();
                        } else {
                            getUpdateInfo();
                        }
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * First run: registers the device, then does what getUpdateInfo() does.
     */
    protected void initData() {
        HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.i("注册设备失败:" + e);
                // The flag stays true, so registration is tried again on the next start while this
                // start goes on to the update fetch.
                getUpdateInfo();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Only a result the server marks as successful clears the flag; a null or
                // unsuccessful result leaves it set for a retry.
                if (resultBean != null && resultBean.isIssucc()) {
                    SpUtils.getInstance().putBoolean("geetol_first_register", false);
                }
                getUpdateInfo();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.i("注册设备失败:" + e);
                getUpdateInfo();
            }
        });
    }

    /**
     * Fetches and saves the update data (plans, switches, membership), then jumpToNext().
     */
    protected void getUpdateInfo() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.i("获取更新数据失败:" + e);
                jumpToNext();
            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                // Update data without vip info is not saved, which leaves any earlier saved data
                // in place.
                if (updateBean != null && updateBean.getVip() != null) {
                    DataSaveUtils.getInstance().saveUpdate(updateBean);
                }
                jumpToNext();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.i("获取更新数据失败:" + e);
                // Errors end the same way as failures, so a network problem still leads to
                // jumpToNext.
                jumpToNext();
            }
        });
    }
}

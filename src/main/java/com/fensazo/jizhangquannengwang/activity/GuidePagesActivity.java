/*
 * Startup screen that, once the user agreement is accepted, either checks for an app update or
 * goes straight on, then sends the user to an unlock screen or the billing screen after a delay.
 * Jump schedules that move on the handler unless the update flag is set. checkNews sets the flag
 * and shows UpdateDialog when the server reports a new version, and closing that dialog clears the
 * flag and jumps again. Download progress and results travel from DownloadUtil callbacks through
 * handler messages, which update the dialog and launch the installer. jumpToNext also caches the
 * stored update data, VIP state and login session before jumping.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.BaseSplashActivity;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.LoginInformationBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.presenter.LocalHttpUtils;
import com.fensazo.jizhangquannengwang.utils.AppConfig;
import com.fensazo.jizhangquannengwang.utils.DownloadUtil;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.widget.DialogUtils;
import com.fensazo.jizhangquannengwang.widget.NumberProgressBar;
import com.yanzhenjie.permission.FileProvider;

import java.io.File;
import java.util.Timer;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GuidePagesActivity extends BaseSplashActivity {
    /**
     * splashContainer and llBottom are filled in by GuidePagesActivity_ViewBinding when
     * ButterKnife.bind runs.
     */
    FrameLayout splashContainer;
    LinearLayout llBottom;
    private boolean isShowAd = false;
    private AlertDialog updateDialog;
    private NumberProgressBar progressBar;
    /**
     * Last progress value reported by the download listener; written there and read when message
     * 1003 updates the bar.
     */
    private int downloadProgress;
    /**
     * Downloaded package, set on download success and handed to the installer when message 1002 is
     * handled.
     */
    private File file;
    /**
     * While true, Jump returns without scheduling navigation, so the update dialog stays in
     * control; checkNews sets it on a new version and closing the dialog clears it.
     */
    private boolean update = false;
    /**
     * Kept so the install fallback can open the same download link in a browser.
     */
    private GetNewBean getNewBean;
    /**
     * Download callbacks post codes here instead of touching views directly, so the dialog,
     * progress bar and installer start all run on the thread that created this handler: 1002 is
     * success, 1003 is progress, 1004 is failure.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    toast("下载完成");
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    try {
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        installIntent.putExtra("name", "");
                        installIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        Uri uri;
                        // 如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider兼容安装apk
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The read grant lets the installer open the content URI; the
                            // authority string names the provider that serves the downloaded file.
                            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(mContext, "com.fensazo.jizhangquannengwang.fileprovider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(installIntent);
                    } catch (Exception e) {
                        LogUtils.i("安装失败：" + e.toString());
                        openActionView(getNewBean.getDownurl());
                    }
                    break;
                case 1003:
                    if (progressBar != null) {
                        progressBar.setProgress(downloadProgress);
                    }
                    break;
                // Only the dialog is dismissed here; onDownloadFailed opens the browser itself.
                case 1004:
                    toast("下载失败，打开浏览器进行下载更新");
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    break;
            }
        }
    };
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
        // Until the agreement is confirmed, only the agreement dialog is shown. The first-register
        // flag defaults to true, so a fresh install takes the initData branch and later launches
        // call getUpdateInfo.
        boolean is_confirm_user_agreement = SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false);
        if (!is_confirm_user_agreement) {
            showServiceAgreementDialog(this);
        } else {
            boolean geetol_first_register = SpUtils.getInstance().getBoolean("geetol_first_register", true);
            if (geetol_first_register) {
                initData();
            } else {
                getUpdateInfo();
            }
        }
    }


    @Override
    protected void jumpToNext() {
        // None of these callbacks act on the result, so this request has no effect on the rest of
        // the method.
        HttpUtils.getInstance().getAliOss(new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, ResultBean result) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
        // Reads the update data saved by DataSaveUtils and publishes it and its VIP record through
        // ConstantsBean; ConstantsBean.vip receives isIsout, and the VIP time and isIsout flag are
        // also written to AppConfig.
        final UpdateBean updateBean = DataSaveUtils.getInstance().getUpdate();
        LogUtils.i("更新数据:" + updateBean.toString());
        ConstantsBean.mUpdateBean = updateBean;
        if (updateBean.getGds() != null) {
            for (int i = 0; i < updateBean.getGds().size(); i++) {
                LogUtils.i(updateBean.getGds().get(i).getName());
            }

        }
        ConstantsBean.mVip = updateBean.getVip();
        ConstantsBean.vip = updateBean.getVip().isIsout();
        AppConfig.getInstance(mContext).setConfig("vip_date", updateBean.getVip().getTime());
        AppConfig.getInstance(mContext).setConfigBoolean("vip_is_out", updateBean.getVip().isIsout());
        // EventBus subscribers get an SSMessageBean before login and navigation start.
        EventBus.getDefault().post(new SSMessageBean(555));
        automaticLogin();
        // Navigation is scheduled right away, without waiting for any automatic-login callback.
        Jump(1500);
    }

    /**
     * Same navigation as JumpMainInterface, but with a 100 ms delay instead of 1500 ms.
     */
    public void loadingAd2Splash() {
        Jump(100);
    }


    private void JumpMainInterface() {
        Jump(1500);
    }

    /**
     * Runs only when a network is available and picks a path from the stored login way: 0 skips, 1
     * replays the saved account and password, and any other value goes through WeChat login.
     * Failures on the account path are only logged.
     */
    private void automaticLogin() {
        if (Utils.isNetworkConnected(this)) {
            /**
             *   判断登陆方式是否为账号登陆
             */
            if (SharedPreferenceUtils.getInstance().getWayLogin() == 0) {
                return;
            } else if (SharedPreferenceUtils.getInstance().getWayLogin() == 1) {
                HttpUtils.getInstance().userLogin(SharedPreferenceUtils.getInstance().getAccountNumber(),
                        SharedPreferenceUtils.getInstance().getPassword(), new BaseCallback<CommonValueBean<LoginInformationBean>>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                LogUtils.i("自动登录失败");
                            }

                            @Override
                            public void onSuccess(Response response, CommonValueBean<LoginInformationBean> result) {
                                LogUtils.i("自动登录:" + result.toString());
                                // Only a successful result overwrites the stored user id, ukey,
                                // avatar and nickname and records the login way as 1 again.
                                if (result.issucc()) {
                                    LoginInformationBean loginInformationBean = result.getData();
                                    SharedPreferenceUtils.getInstance().setUserId(loginInformationBean.getUser_id());
                                    SharedPreferenceUtils.getInstance().setUkey(loginInformationBean.getUkey());
                                    /** 保存头像地址 */
                                    SharedPreferenceUtils.getInstance().setAvatarFile(loginInformationBean.getHeadimg());
                                    /** 保存昵称 */
                                    SharedPreferenceUtils.getInstance().setNickName(loginInformationBean.getNickname());
                                    /**  保存登陆方式 */
                                    SharedPreferenceUtils.getInstance().setWayLogin(1);
                                }
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                LogUtils.i("自动登录失败");
                            }
                        });
            } else {
                getWeChatLogin(0);
            }
        }
    }

    /**
     * Posts one delayed runnable that enables the app lock and opens the screen matching the
     * stored unlock type: 1 opens fingerprint with type 5, 2 opens gesture and 3 opens numeric,
     * both with type 6, and anything else opens billing. It then finishes this activity so back
     * does not return here. Example: Jump(1500) with unlockType 2 opens GesturePasswordActivity
     * 1.5 s later.
     */
    private void Jump(final long delayMillis) {
        // Blocks navigation while an update is being offered; closing the update dialog clears the
        // flag and calls Jump again.
        if (update) {
            return;
        }
        handler.postDelayed(() -> {
            int unlockType = SharedPreferenceUtils.getInstance().getUnlockType();
            MyApplication.getInstance().setLockEnabled(true);
            if (unlockType == 1) {
                Intent intent = new Intent(GuidePagesActivity.this, FingerprintActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
            } else if (unlockType == 2) {
                Intent intent = new Intent(GuidePagesActivity.this, GesturePasswordActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
            } else if (unlockType == 3) {
                Intent intent = new Intent(GuidePagesActivity.this, NumericPasswordActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
            } else {
                startActivity(new Intent(GuidePagesActivity.this, BillingInformationActivity.class));
            }
            finish();
        }, delayMillis);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending Jump runnable and any queued download messages, so a destroyed
        // activity neither starts the next screen nor touches the dialog.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels the timer if one exists and finishes the screen; false is returned for
        // every key, so the event is not marked as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //关闭计时器
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            finish();
        }
        return false;
    }

    /**
     * 微信登录
     */
    /**
     * 保存微信登陆数据
     */
    private void getWeChatLogin(final int retryCount) {

        // Logs in with the stored unionid, nickname and avatar. A result with issucc false is
        // retried with retryCount + 1 while retryCount is at most 3, so starting from 0 gives up
        // to five requests (counts 0 through 4) before the failure toast. Transport failures and
        // errors stop at once with the toast.
        LocalHttpUtils.getInstance().getWeChatLogin(SharedPreferenceUtils.getInstance().getUnionid(), SharedPreferenceUtils.getInstance().getNickName(),
                "1", SharedPreferenceUtils.getInstance().getAvatarFile(), new BaseCallback<CommonValueBean<LoginInformationBean>>() {
                    @Override
                    public void onRequestBefore() {
                        // The loading dialog is shown on each attempt only while the activity is
                        // alive. Retries leave it showing; it is dismissed on success or on the
                        // final failure.
                        if (!isFinishing() && !isDestroyed()) {
                            DialogUtils.showDialog(GuidePagesActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        DialogUtils.dissDialog();
                        toast("登录失败");
                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean<LoginInformationBean> result) {
                        LogUtils.i("登录:" + result.toString());
                        if (result.issucc()) {
                            toast("登录成功");
                            LoginInformationBean loginInformationBean = result.getData();
                            /** 保存登录的user_id */
                            SharedPreferenceUtils.getInstance().setUserId(loginInformationBean.getUser_id());
                            /** 保存登录的ukey */
                            SharedPreferenceUtils.getInstance().setUkey(loginInformationBean.getUkey());
                            /**  保存头像地址 */
                            SharedPreferenceUtils.getInstance().setAvatarFile(loginInformationBean.getHeadimg());
                            /**  保存账号信息 */
                            SharedPreferenceUtils.getInstance().setAccountNumber(loginInformationBean.getName());
                            /**  保存昵称 */
                            SharedPreferenceUtils.getInstance().setNickName(loginInformationBean.getNickname());
                            /**  保存登陆方式 */
                            SharedPreferenceUtils.getInstance().setWayLogin(2);
                            DialogUtils.dissDialog();
                        } else {
                            if (retryCount <= 3) {
                                getWeChatLogin(retryCount + 1);
                            } else {
                                DialogUtils.dissDialog();
                                toast("登录失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        DialogUtils.dissDialog();
                        toast("登录失败");
                    }
                });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_guide_pages;
    }


    /**
     * Asks the server for a newer version when online. No new version, a failure, an error or no
     * network all fall through to JumpMainInterface. A reported update stores the bean, sets the
     * update flag so Jump stays idle, and shows the dialog.
     */
    public void checkNews() {
        if (Utils.isNetworkConnected(this)) {
            /**
             * 检测手机是否有新的版本
             *
             */
            HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, GetNewBean result) {
                    LogUtils.i(String.valueOf(result));
                    if (response.isSuccessful()) {
                        if (result == null || !result.isHasnew()) {
                            JumpMainInterface();
                        } else {
                            getNewBean = result;
                            update = true;
                            UpdateDialog(result);

                        }

                    }
                }

                public void onFailure(Request request, Exception e) {
                    JumpMainInterface();
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    JumpMainInterface();

                }
            });
        } else {

            JumpMainInterface();
        }
    }

    /**
     * Builds a non-cancelable dialog from lib_update_app_dialog that shows the version name and
     * change log, and keeps its progress bar for message 1003. The dialog is shown, and its button
     * listeners attached, only if the activity is still alive.
     */
    private void UpdateDialog(GetNewBean result) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.lib_update_app_dialog, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("是否升级到" + result.getVername() + "版本？");
        ((TextView) view.findViewById(R.id.tv_update_info)).setText(result.getLog());
        progressBar = view.findViewById(R.id.npb);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        if (!isFinishing() && !isDestroyed()) {
            updateDialog = dialogBuilder.show();
            view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // btn_ok is hidden once a download starts, so its GONE state marks a download
                    // in progress and the dialog refuses to close.
                    if (view.findViewById(R.id.btn_ok).getVisibility() == View.GONE) {
                        toast("正在下载更新中，无法关闭");
                    } else {
                        updateDialog.dismiss();
                        // The flag must be cleared first; otherwise JumpMainInterface would reach
                        // Jump and return without navigating.
                        update = false;
                        JumpMainInterface();
                    }

                }
            });
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isNetworkConnected(GuidePagesActivity.this)) {
                        // Swaps the button for the progress bar, which also locks the close button
                        // above.
                        view.findViewById(R.id.btn_ok).setVisibility(View.GONE);
                        view.findViewById(R.id.npb).setVisibility(View.VISIBLE);
                        // Downloads into a location named download; each callback only records
                        // state and posts a message code to the handler.
                        DownloadUtil.get().download(result.getDownurl(), "download", new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file1) {
                                file = file1;
                                handler.sendEmptyMessage(1002);
                            }

                            @Override
                            public void onDownloading(int progress) {
                                downloadProgress = progress;
                                handler.sendEmptyMessage(1003);
                            }

                            @Override
                            public void onDownloadFailed() {
                                // The handler dismisses the dialog while this call opens the same
                                // download link in a browser.
                                handler.sendEmptyMessage(1004);
                                openActionView(result.getDownurl());
                            }
                        });
                    } else {
                        toast("当前网络不可用，请检查网络");
                    }
                }
            });
        }

    }

    /**
     * Opens the URL with ACTION_VIEW; an empty or null URL only shows an invalid-address toast.
     */
    public void openActionView(String url) {
        Intent actionView = new Intent();
        actionView.setAction(Intent.ACTION_VIEW);
        if (TextUtils.isEmpty(url)) {
            toast("地址无效");
        } else {
            Uri content_url = Uri.parse(url);
            actionView.setData(content_url);
            startActivity(actionView);
        }
    }

    /**
     * Null or empty text shows nothing.
     */
    private void toast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}

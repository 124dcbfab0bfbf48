/*
 * Builds the personal-center screen: init inflates the layout, binds views, registers with
 * EventBus and fills the header through setData. The header reads login state, nickname and
 * account from SharedPreferenceUtils and membership state from ConstantsBean.mVip, and setAvatar
 * shows a cached head image or fetches it from the server. onViewClicked routes each tapped row to
 * another activity, a dialog or a share action. The update flow starts a DownloadUtil download
 * whose callbacks store results in fields and post message codes to handler, which does the UI
 * work. EventBus events rerun setData or setAvatar until onDestroy unregisters the activity.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.feed.logoutUtils;
import com.fensazo.jizhangquannengwang.presenter.GetData;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.DownloadUtil;
import com.fensazo.jizhangquannengwang.utils.GlideUtils;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.MyActivityManager;
import com.fensazo.jizhangquannengwang.utils.ShareBitmapUtils;
import com.fensazo.jizhangquannengwang.utils.SharedPreferenceUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.widget.CircleImageView;
import com.fensazo.jizhangquannengwang.widget.NumberProgressBar;

import java.io.File;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 个人中心
 */
public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.pcn_head_portrait)
    CircleImageView pcnHeadPortrait;
    @BindView(R.id.pcn_login_status_tv)
    TextView pcnLoginStatusTv;
    @BindView(R.id.pcn_remarks)
    TextView pcnRemarks;
    @BindView(R.id.pcn_member_centre)
    LinearLayout pcnMemberCentre;
    @BindView(R.id.pcn_update)
    LinearLayout pcnUpdate;
    @BindView(R.id.pcn_setting)
    LinearLayout pcnSetting;
    @BindView(R.id.pcn_book_management)
    LinearLayout pcnBookManagement;
    @BindView(R.id.pcn_asset_management)
    LinearLayout pcnAssetManagement;
    @BindView(R.id.pcn_export_file)
    LinearLayout pcnExportFile;
    @BindView(R.id.pcn_password_unlock)
    LinearLayout pcnPasswordUnlock;
    @BindView(R.id.pcn_data_synchronization)
    LinearLayout pcnDataSynchronization;
    @BindView(R.id.pcn_calculator)
    LinearLayout pcnCalculator;
    @BindView(R.id.pcn_exchange_rate_conversion)
    LinearLayout pcnExchangeRateConversion;
    @BindView(R.id.pcn_invoice_generation)
    LinearLayout pcnInvoiceGeneration;
    @BindView(R.id.pcn_yhxy)
    LinearLayout pcnYhxy;
    @BindView(R.id.pcn_yszc)
    LinearLayout pcnYszc;
    @BindView(R.id.pcn_cl_01)
    ConstraintLayout pcCl01;
    @BindView(R.id.pcn_name)
    TextView pcnName;
    @BindView(R.id.pcn_on_app)
    LinearLayout pcnOnApp;
    @BindView(R.id.pcn_oneclick_sharing)
    LinearLayout pcnOneclickSharing;
    @BindView(R.id.pcn_share_it)
    LinearLayout pcnShareIt;
    @BindView(R.id.pcn_customer_service)
    ImageView pcnCustomerService;
    @BindView(R.id.pcn_iv_return)
    ImageView pcnIvReturn;
    @BindView(R.id.pcn_rl_title)
    RelativeLayout pcnRlTitle;
    @BindView(R.id.pcn_feedback)
    LinearLayout pcnFeedback;
    /**
     * Read by the handler's install-failure and download-failure branches for the download address
     * that is handed to openActionView.
     */
    private  GetNewBean getNewBean;
    @Override
    protected void init() {
        // setContentView must come before ButterKnife.bind, because binding looks up the annotated
        // ids in the content view that was just set.
        setContentView(R.layout.fragment_personal_center_new);
        ButterKnife.bind(this);
        // Registers before setData so onSSMessage can receive refresh events. It must be paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setData();
    }

    /**
     * Header precedence: getWayLogin() == 0 counts as logged out and shows the login prompt
     * without loading an avatar. Otherwise the nickname is shown, else the account number, else
     * the app name. For example, an empty nickname with account "abc" shows "abc".
     */
    private void setData() {
        if (SharedPreferenceUtils.getInstance().getWayLogin() == 0) {
            pcnLoginStatusTv.setText("登录/注册");
        } else {
            if (TextUtils.isEmpty(SharedPreferenceUtils.getInstance().getNickName())) {
                if (TextUtils.isEmpty(SharedPreferenceUtils.getInstance().getAccountNumber())){
                    pcnLoginStatusTv.setText(getResources().getString(R.string.app_name));
                }else {
                    pcnLoginStatusTv.setText(SharedPreferenceUtils.getInstance().getAccountNumber());
                }
            } else {
                pcnLoginStatusTv.setText(SharedPreferenceUtils.getInstance().getNickName());
            }
            setAvatar();
        }

        // When the membership is not marked as expired, the remark shows the day count that
        // Utils.differentDaysByMillisecond returns between today and the stored expiry date.
        if (ConstantsBean.mVip.isIsout() == false) {

            try {
                String time = ConstantsBean.mVip.getTime();
                // An empty expiry time leaves the remark text as it was.
                if (!TextUtils.isEmpty(time)) {
                    Date date = Utils.getStringTurnDate(time, "yyyy-MM-dd");
                    int i = Utils.differentDaysByMillisecond(Utils.getYearMonthDayDate(), date);
                    pcnRemarks.setText("会员到期时间："+i + "天");
                }
            } catch (Exception e) {
                LogUtils.i("MemberCentreActivity出现错误：" + e.toString());
            }
        } else {
            // An expired or absent membership shows one of two prompts, depending on whether the
            // user is logged in.
            if (SharedPreferenceUtils.getInstance().getWayLogin() == 0) {
                pcnRemarks.setText("前往登录>>");
            } else {
                pcnRemarks.setText("未开通Vip");
            }
        }
        // Both sharing rows are hidden every time setData runs, so their click cases below cannot
        // be reached through these views while they stay hidden.
        pcnOneclickSharing.setVisibility(View.GONE);
        pcnShareIt.setVisibility(View.GONE);
    }

    @OnClick({R.id.pcn_iv_return,R.id.pcn_head_portrait, R.id.pcn_login_status_tv, R.id.pcn_member_centre, R.id.pcn_update, R.id.pcn_setting, R.id.pcn_book_management, R.id.pcn_asset_management, R.id.pcn_export_file, R.id.pcn_password_unlock,
            R.id.pcn_data_synchronization, R.id.pcn_calculator, R.id.pcn_exchange_rate_conversion, R.id.pcn_invoice_generation, R.id.pcn_yhxy, R.id.pcn_yszc, R.id.pcn_on_app,
            R.id.pcn_customer_service, R.id.pcn_oneclick_sharing, R.id.pcn_share_it,R.id.login_out,R.id.pcn_feedback})
    public void onViewClicked(View view) {
        // Most cases play the click sound first. The logout and one-click-sharing cases do not.
        switch (view.getId()) {
            case R.id.pcn_iv_return:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                finish();
                break;
            case R.id.pcn_head_portrait:
            case R.id.pcn_login_status_tv:
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                // A logged-out user goes to login: finishAll clears the activity stack, and this
                // screen also finishes. A logged-in user goes to settings instead.
                if (SharedPreferenceUtils.getInstance().getWayLogin() == 0) {
                    MyActivityManager.finishAll();
                    startActivity(LogInActivity.class);
                    finish();
                } else {
                    startActivity(SettingActivity.class);
                }
                break;
            case R.id.login_out:
                // Logging out is only attempted when getWayLogin() is non-zero. Both callbacks are
                // empty, so they do not update this screen's header.
                if (SharedPreferenceUtils.getInstance().getWayLogin() == 0) {
                    ToastUtils.showLongToast("您还未登录");
                } else {
                    new logoutUtils().logout1(PersonalCenterActivity.this, new logoutUtils.Callback() {
                        @Override
                        public void onSuccee() {

                        }

                        @Override
                        public void onFailure() {

                        }
                    });

                }

                break;
            case R.id.pcn_member_centre://会员中心
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(MemberCentreActivity.class);
                break;
            case R.id.pcn_update://检查更新
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                // checkNews makes no network request. It only shows the up-to-date toast.
                checkNews();

                break;
            case R.id.pcn_setting://设置界面
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(SettingNewActivitu.class);
                break;
            case R.id.pcn_book_management://账本管理
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(BookManagementActivity.class);
                break;
            case R.id.pcn_asset_management://资产管理
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(AssetStewardActivity.class);
                break;
            case R.id.pcn_export_file://导出文件
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(ExportDataActivity.class);
                break;
            case R.id.pcn_password_unlock://密码解锁
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(PasswordUnlockActivity.class);
                break;
            case R.id.pcn_data_synchronization://数据同步
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(SynchronousDataActviity.class);
                break;
            case R.id.pcn_calculator://计算器
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(CalculatorActivity.class);
                break;
            case R.id.pcn_exchange_rate_conversion://汇率换算
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(ExchangeRateCalculatorActivity.class);
                break;
            case R.id.pcn_invoice_generation://发票助手
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(InvoiceAssistantActivity.class);
                break;
            case R.id.pcn_yhxy://用户协议
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                // The browser screen gets the page address under the key "URL" and its title under
                // "name". The privacy-policy case below uses the same keys.
                Intent intent1 = new Intent(this, BrowserUsActivity.class);
                //用户协议地址
                intent1.putExtra("URL", "https://cdn.agreements.example/user_agreement.html");
                intent1.putExtra("name","用户协议");
                startActivity(intent1);
                break;
            case R.id.pcn_yszc://隐私政策
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                Intent intent2 = new Intent(this, BrowserUsActivity.class);
                //隐私政策地址
                intent2.putExtra("URL", "https://cdn.agreements.example/privacy_policy.html");
                intent2.putExtra("name","隐私政策");
                startActivity(intent2);
                break;
            case R.id.pcn_on_app://关于APP
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(AboutActivity.class);
                break;
            case R.id.pcn_customer_service://客户服务
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                showCCSDialog();
                break;
            case R.id.pcn_oneclick_sharing://一键分享
                // Shares only the share URL stored in the update data from DataSaveUtils, with an
                // empty title.
                GTShareUtils.shareText(this, "", DataSaveUtils.getInstance().getUpdate().getShare_url());
                break;
            case R.id.pcn_share_it://分享给朋友
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(ShareActivity.class);
                break;
            case R.id.pcn_feedback://意见反馈
                ClickSoundEffectUtils.getInstance(this).PlayClick();
                startActivity(SuggestListActivity.class);
                break;
        }
    }

    /**
     * Opens a chat with the given contact number through a custom-scheme URI. The number is
     * inserted unencoded into the uin parameter.
     */
    private void showKf(String qq) {
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
            // getApplicationInfo serves only as a presence check. It throws NameNotFoundException
            // when the package is absent, which skips the launch and shows the install prompt.
            // GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled but kept their
            // data.
            getPackageManager().getApplicationInfo("com.tencent.mobileqq", PackageManager.GET_UNINSTALLED_PACKAGES);
            LogUtils.i("客服QQ" + qq);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            toast("请先安装QQ");
        }
    }

    /**
     * Picks the contact number in this order. With no update bean, the hard-coded fallback is
     * used. With an update bean whose contract number is empty, the string resource is used.
     * Otherwise the contract number is used. The dialog can be cancelled by the user.
     */
    private void showCCSDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.ccs_dialog, null);
        TextView tv_ccs_qq = view.findViewById(R.id.ccs_qq);
        String qq;
        if (ConstantsBean.mUpdateBean != null) {
            if (TextUtils.isEmpty(ConstantsBean.mUpdateBean.getContract().getNum())) {
                qq = getString(R.string.QQ);
            } else {
                qq = ConstantsBean.mUpdateBean.getContract().getNum();
            }
        } else {
            qq ="1000000001";
        }
        tv_ccs_qq.setText(qq);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.show();
        String finalQq = qq;
        // The confirm button plays the click sound, opens the chat with the chosen number and then
        // closes the dialog.
        view.findViewById(R.id.css_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSoundEffectUtils.getInstance(PersonalCenterActivity.this).PlayClick();
                showKf(finalQq);
                dialog.dismiss();
            }
        });
    }

    /**
     * The head image is cached under the key "HeadPortrait". The server is asked only when there
     * is no cached bitmap, an avatar file name is stored, and Utils.isNetworkConnected_no returns
     * true. If the bitmap is null and that network check fails, nothing is drawn and the view
     * keeps its current image.
     */
    private void setAvatar() {
        //从本地获取
        Bitmap bitmap = ShareBitmapUtils.getBitmap(this, "HeadPortrait", null);
        if (bitmap == null && !TextUtils.isEmpty(SharedPreferenceUtils.getInstance().getAvatarFile())) {
            if (Utils.isNetworkConnected_no(this)) {
                //本地没有就从服务器拉取
                HttpUtils.getInstance().getHeadImg(SharedPreferenceUtils.getInstance().getAvatarFile(), new BaseCallback<CommonValueBean<String>>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean<String> commonValueBean) {
                        LogUtils.i("获取头像:" + commonValueBean.toString());
                        // Only a successful response is used: the string data is decoded into a
                        // bitmap, cached under the same key so later calls skip the request, and
                        // then shown. Failure and error callbacks leave the view unchanged.
                        if (commonValueBean.issucc()) {
                            Bitmap bitmap = Utils.stringtoBitmap(commonValueBean.getData());
                            //存入本地文件
                            ShareBitmapUtils.putBitmap(PersonalCenterActivity.this, "HeadPortrait", bitmap);
                            GlideUtils.showBitmapError(PersonalCenterActivity.this, bitmap, R.mipmap.zx_head_portrait, pcnHeadPortrait);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }
                });
            }
        } else {
            // Reached when a cached bitmap exists or no avatar file name is stored. In the second
            // case the bitmap is null, and GlideUtils is given the default head drawable as its
            // error image.
            GlideUtils.showBitmapError(PersonalCenterActivity.this, bitmap, R.mipmap.zx_head_portrait, pcnHeadPortrait);
        }
    }
    public void checkNews() {
        toast("当前已是最新版本！");

    }

/**
 * Kept as a field so the handler can dismiss the dialog after the download succeeds or fails.
 */
private   AlertDialog    updateDialog ;
    /**
     * Shows a non-cancellable update dialog with the version name and change log. progressBar is
     * captured here so progress messages can reach it.
     */
    private void UpdateDialog(final GetNewBean newBeanBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.lib_update_app_dialog, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("是否升级到" + newBeanBean.getVername() + "版本？");
        ((TextView) view.findViewById(R.id.tv_update_info)).setText(newBeanBean.getLog());
        progressBar = view.findViewById(R.id.npb);
        builder.setView(view);
        builder.setCancelable(false);
        updateDialog = builder.show();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btn_ok becomes GONE once a download starts, so its visibility marks a download
                // in progress, and closing is refused during that time.
                if (view.findViewById(R.id.btn_ok).getVisibility() == View.GONE) {
                    toast("正在下载更新中，无法关闭");
                } else {
                    updateDialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, the button stays visible and only a toast appears, so the user
                // can retry.
                if (Utils.isNetworkConnected(PersonalCenterActivity.this)) {
                    view.findViewById(R.id.btn_ok).setVisibility(View.GONE);
                    view.findViewById(R.id.npb).setVisibility(View.VISIBLE);

                // The callbacks only store values and post message codes. All toasts, dialog
                // changes and intents run later in handleMessage.
                DownloadUtil.get().download(newBeanBean.getDownurl(), "download", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // The file is stored before 1002 is posted, because the handler reads this
                        // field when it builds the install intent.
                        PersonalCenterActivity.this.file = file;
                        handler.sendEmptyMessage(1002);
                    }

                    @Override
                    public void onDownloading(int progress) {
                        // The 1003 message carries no value. The handler reads downloadProgress when
                        // it runs, so it shows whatever value is current at that moment.
                        handler.sendEmptyMessage(1003);
                        downloadProgress = progress;

                    }

                    @Override
                    public void onDownloadFailed() {
                        handler.sendEmptyMessage(1004);
                    }
                });

                }else {
                    PersonalCenterActivity.this.toast("当前网络不可用，请检查网络");
                }
            }
        });

    }
    /**
     * The no-argument Handler binds to the Looper of the thread that runs this field initializer,
     * which is the main thread that constructs the activity. 1002 installs the downloaded file,
     * 1003 updates progress and 1004 falls back to the browser.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1002:
                    toast("下载完成");
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        String path = ("");
                        Uri uri;
                        intent.putExtra("name", path);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            uri = FileProvider.getUriForFile(PersonalCenterActivity.this,
                                    "com.fensazo.jizhangquannengwang.fileprovider", file);
                        } else {

                            uri = Uri.fromFile(file);
                        }
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        // NEW_TASK starts the package installer in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.i("安装失败：" + e.toString());
                        openActionView(getNewBean.getDownurl());

                    }
                    break;
                case 1003:
                    // Skips the update while no dialog has set progressBar.
                    if (progressBar != null) {
                        progressBar.setProgress(downloadProgress);
                    }
                    break;
                case 1004:
                    // On a failed download the browser opens before the dialog is dismissed.
                    // Either way the dialog is closed.
                    toast("下载失败，打开浏览器进行下载更新");
                    openActionView(getNewBean.getDownurl());

                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    break;
            }
        }
    };
    /**
     * The downloaded file, the progress bar and the latest progress value are shared between the
     * download callbacks and handler.
     */
    private File file;
    private NumberProgressBar progressBar;
    private int downloadProgress;
    /**
     * Opens the URL with a plain VIEW intent, so the system picks the app that handles it. An
     * empty URL shows an invalid-address toast and starts nothing.
     */
    @Override
    public void openActionView(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        if (content_url==null||com.gtdev5.geetolsdk.mylibrary.util.Utils.isEmpty(url)) {
            toast("地址无效");
            return;
        }
        intent.setData(content_url);
        startActivity(intent);
    }
    /**
     * Delivered on the main thread, so both branches can touch views. Status 777 reloads only the
     * avatar. Status 555 reruns all of setData, which also reloads the avatar when the user is
     * logged in. A null event or any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSSMessage(SSMessageBean ssMessageBean) {
        if (ssMessageBean != null) {
            if (ssMessageBean.getStatus() == 777) {
                setAvatar();
            } else if (ssMessageBean.getStatus() == 555) {
                setData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the user to confirm logging out in a dialog that cannot be cancelled by the user. The
     * cancel button simply closes the dialog.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.fund_delete_dialog, null);
        ((TextView) view.findViewById(R.id.fd_link)).setText("您确定要退出登录吗？");
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
        view.findViewById(R.id.fd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.fd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户主动注销账号 那么退回到未登录状态
                SharedPreferenceUtils.getInstance().setUkey("");
                SharedPreferenceUtils.getInstance().setPassword("");
                SharedPreferenceUtils.getInstance().setAccountNumber("");
                SharedPreferenceUtils.getInstance().setAvatarFile("");
                SharedPreferenceUtils.getInstance().setUserId(0L);
                SharedPreferenceUtils.getInstance().setWayLogin(0);
                SharedPreferenceUtils.getInstance().setOpenid("");
                SharedPreferenceUtils.getInstance().setNickName("");
                SharedPreferenceUtils.getInstance().setUnionid("");
                SharedPreferenceUtils.getInstance().setBookId("");
                //清空同步时间
                SharedPreferenceUtils.getInstance().setBillingSynchronizationTime("2000-01-01");
                SharedPreferenceUtils.getInstance().setUnlockType(0);
                GetData.getInstance(PersonalCenterActivity.this).UpdateMsg();
                // Clears the cached head image, so setAvatar cannot reuse the previous user's
                // picture.
                ShareBitmapUtils.putNullBitmap(PersonalCenterActivity.this, "HeadPortrait");
                // Finishes every tracked activity before opening login, so back navigation cannot
                // return to a logged-in screen.
                MyActivityManager.finishAll();
                startActivity(LogInActivity.class);
                dialog.dismiss();
            }
        });


    }

}

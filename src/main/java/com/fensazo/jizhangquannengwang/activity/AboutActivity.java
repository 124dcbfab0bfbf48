/*
 * Shows the about screen with the installed version name, and runs an app update flow. checkNews
 * asks the server for a newer build and, when one exists, keeps it in getNewBean and shows
 * DownloadApkDialog. UpdateDialog builds an in-activity dialog whose download callbacks store
 * their result in file or downloadProgress and post a message code to handler. The handler updates
 * the progress bar, launches the package installer, or falls back to openActionView, which opens
 * the download URL in a browser.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.utils.ClickSoundEffectUtils;
import com.fensazo.jizhangquannengwang.utils.DownloadUtil;
import com.fensazo.jizhangquannengwang.utils.LogUtils;
import com.fensazo.jizhangquannengwang.utils.Utils;
import com.fensazo.jizhangquannengwang.widget.DownloadApkDialog;
import com.fensazo.jizhangquannengwang.widget.NumberProgressBar;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;

public class AboutActivity extends BaseActivity {

    ImageView aboutIvReturn;
    RelativeLayout aboutRlTitle;
    TextView aboutTvVersion;
    TextView aboutRlName;

    @Override
    protected void init() {
        // The layout must be set before ButterKnife.bind, because the binding looks its views up
        // in the window's decor view and fails on any required id it cannot find.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        aboutTvVersion.setText("版本号：" + Utils.getVersionName(this));
    }


    /**
     * AboutActivity_ViewBinding wires this to the return icon.
     */
    public void onViewClicked() {
        ClickSoundEffectUtils.getInstance(this).Play(R.raw.buling);
        finish();
    }
    public void checkNews() {
        // Without a connection the check is skipped silently, and the error, failure and
        // pre-request callbacks are empty, so only a successful response with hasnew set has any
        // visible effect.
        if (Utils.isNetworkConnected(this)){
            HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {
                @Override
                public void onSuccess(Response response, GetNewBean newBean) {
                    LogUtils.i(String.valueOf(newBean));
                    if (response.isSuccessful()){
                        if (newBean != null) {
                            if (newBean.isHasnew()) {
                                getNewBean=newBean;
                                // This authority string must match the one the handler passes to
                                // FileProvider.getUriForFile.
                                new DownloadApkDialog(AboutActivity.this,newBean,"com.fensazo.jizhangquannengwang.fileprovider").show();
                            }
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                }

                @Override
                public void onRequestBefore() {

                }
            });
        }
    }


    private void UpdateDialog(GetNewBean newBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        final View view = LayoutInflater.from(this).inflate(R.layout.lib_update_app_dialog, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("是否升级到" + newBean.getVername() + "版本？");

        TextView tvUpdateInfo = view.findViewById(R.id.tv_update_info);
        tvUpdateInfo.setText(newBean.getLog());

        progressBar = view.findViewById(R.id.npb);
        builder.setView(view);
        // With cancel disabled, back and outside taps cannot close the dialog, so the close icon
        // is the only way out.
        builder.setCancelable(false);
        updateDialog = builder.show();
        //关闭
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button's visibility doubles as the "download running" flag: confirm
                // hides it when a download starts and this method never shows it again, so while
                // it is GONE the close icon refuses to dismiss.
                if (view.findViewById(R.id.btn_ok).getVisibility() == View.GONE) {
                    toast("正在下载更新中，无法关闭");
                } else {
                    updateDialog.dismiss();
                }
            }
        });
        //确认更新
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the tap does nothing and the button stays visible, so the user
                // can retry or close.
                if (Utils.isNetworkConnected(AboutActivity.this)) {
                    view.findViewById(R.id.btn_ok).setVisibility(View.GONE);
                    view.findViewById(R.id.npb).setVisibility(View.VISIBLE);
                    DownloadUtil.get().download(newBean.getDownurl(), "download", new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file1) {
                            // Each callback only writes a field and posts a code: 1002 for
                            // success, 1003 for progress, 1004 for failure. The field is written
                            // before the message is sent so the handler reads the new value.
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

                            handler.sendEmptyMessage(1004);
                        }
                    });
                }
            }
        });
    }
    private AlertDialog updateDialog;
    private NumberProgressBar progressBar;
    private int downloadProgress;
    private GetNewBean getNewBean;

    /**
     * Built with the no-argument constructor while the activity is being created, so it handles
     * messages on the main thread's looper; every view and dialog change for the download happens
     * here.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    toast("下载完成");
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    try {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW);
                        //扩展，携带参数，发送到目标地
                        intent1.putExtra("name", "");
                        intent1.addCategory(Intent.CATEGORY_DEFAULT);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri= FileProvider.getUriForFile(AboutActivity.this,
                                    "com.fensazo.jizhangquannengwang.fileprovider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        intent1.setDataAndType(uri,
                                "application/vnd.android.package-archive");
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    }catch (Exception e){
                        LogUtils.i("安装失败："+e.toString());
                        openActionView(getNewBean.getDownurl());
                    }


                    break;
                case 1003:
                    if (progressBar != null) {
                        progressBar.setProgress(downloadProgress);
                    }
                    break;
                case 1004:
                    toast("下载失败，打开浏览器进行下载更新");
                    // getNewBean is assigned in checkNews.
                    openActionView(getNewBean.getDownurl());
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private File file;

    @Override
    public void openActionView(String url) {
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        // A null parse result or an empty url, as judged by the SDK's isEmpty, gives the
        // invalid-address toast; otherwise ACTION_VIEW lets the system choose an app, usually a
        // browser.
        if (uri == null || com.gtdev5.geetolsdk.mylibrary.util.Utils.isEmpty(url)) {
            toast("地址无效");
        } else {
            intent.setData(uri);
            startActivity(intent);
        }
    }
}

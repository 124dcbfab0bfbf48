/*
 * Asks the user whether to update to the new version and, when they accept, downloads the package
 * while a progress bar shows the percentage. Download callbacks are posted through a main-looper
 * handler before they touch views or show toasts. On success it opens the system installer; when
 * the download fails or the installer can't be started it falls back to opening the download
 * address in a browser.
 */
package com.fensazo.jizhangquannengwang.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.utils.DownloadUtil;
import com.fensazo.jizhangquannengwang.utils.LogUtils;

import java.io.File;

/**
 * The update dialog: shows the new version and its notes; "update" downloads the package with a
 * progress bar and opens the installer (through the FileProvider of the given authority on
 * Android 7+), or the download address in a browser when that fails.
 */
public class DownloadApkDialog extends AppCompatDialog {
    private final GetNewBean newBean;
    private final String authority;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread calls the
     * download listener.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadApkDialog(Context context, GetNewBean newBean, String authority) {
        super(context, R.style.dialog);
        this.newBean = newBean;
        this.authority = authority;
        // Back and outside taps do not close the dialog; the close icon is the only way out.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_update_app_dialog);
        ((TextView) findViewById(R.id.tv_title)).setText("是否升级到" + newBean.getVername() + "版本？");
        ((TextView) findViewById(R.id.tv_update_info)).setText(newBean.getLog());
        NumberProgressBar progressBar = findViewById(R.id.npb);
        View ok = findViewById(R.id.btn_ok);
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            // The hidden button is the sign that a download has started, so closing is refused
            // from then on.
            if (ok.getVisibility() == View.GONE) {
                toast("正在下载更新中，无法关闭");
            } else {
                dismiss();
            }
        });
        ok.setOnClickListener(v -> {
            // Hiding the button stops a second download and arms the close guard above.
            ok.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            DownloadUtil.get().download(newBean.getDownurl(), "download", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    handler.post(() -> install(file));
                }

                @Override
                public void onDownloading(int progress) {
                    handler.post(() -> progressBar.setProgress(progress));
                }

                @Override
                public void onDownloadFailed() {
                    handler.post(() -> {
                        toast("下载失败，打开浏览器进行下载更新");
                        openBrowser();
                    });
                }
            });
        });
    }

    private void install(File file) {
        toast("下载完成");
        // Dismissed before the installer starts, so the dialog is gone when the user comes back.
        dismiss();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(getContext(), authority, file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Needed because the dialog's context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            LogUtils.i("安装失败：" + e.toString());
            openBrowser();
        }
    }

    private void openBrowser() {
        dismiss();
        try {
            // If no app can open the address, the catch shows "地址无效" instead of crashing.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newBean.getDownurl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            toast("地址无效");
        }
    }

    private void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows a web page in a WebView with a title bar and a loading bar. The address comes from the
 * launching intent's "URL" extra and the title from its "name" extra. A built-in default page is
 * used when the address is empty or reading the extras throws. Links open in the same WebView, and
 * both the back key and the return icon step back through its history before closing the activity.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.jizhangquannengwang.R;

public class BrowserUsActivity extends BaseActivity {

    @BindView(R.id.ub_back)
    ImageView ubBack;
    @BindView(R.id.ub_title_tv)
    TextView ubTitleTv;
    @BindView(R.id.ub_title)
    RelativeLayout ubTitle;
    @BindView(R.id.ub_progressBarLoading)
    ProgressBar ubProgressBarLoading;
    @BindView(R.id.b_webView)
    WebView bWebView;
    /**
     * Default page, replaced in init() only by a non-empty "URL" extra.
     */
    private String URL = "https://web.example/privacy_policy.html";

    @Override
    protected void init() {
        setContentView(R.layout.activity_up_browser);
        ButterKnife.bind(this);
        try {
            String url = getIntent().getStringExtra("URL");
            // A missing or empty extra keeps the default address.
            if (!TextUtils.isEmpty(url)) {
                URL = url;
            }
            String name = getIntent().getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                ubTitleTv.setText(name);
            }
        } catch (Exception e) {
            // If anything above throws, the address goes back to the default, even when the extra
            // had already been read.
            URL = "https://web.example/privacy_policy.html";
        }

        //设置加载进度条
        setProgressBar();
    }

    private void setProgressBar() {
        ubProgressBarLoading.setMax(100);
        // The settings are applied before loadUrl, so the first page already uses them.
        bWebView.getSettings().setUseWideViewPort(true);
        bWebView.getSettings().setJavaScriptEnabled(true);
        bWebView.getSettings().setSupportZoom(true);
        bWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        bWebView.loadUrl(URL);

        //设置WebChromeClient的实例
        bWebView.setWebChromeClient(new WebChromeClientProgress());

        bWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every link is loaded in this WebView, and returning true tells the WebView the
                // app has handled it.
                webView.loadUrl(url);
                //设置WebChromeClient的实例
                webView.setWebChromeClient(new WebChromeClientProgress());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    //创建WebChromeClient的实例
    private class WebChromeClientProgress extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is shown only while the bar's field is set.
            if (ubProgressBarLoading != null) {
                ubProgressBarLoading.setProgress(newProgress);
                if (newProgress == 100) {
                    // Once the bar reaches 100 it is hidden, and nothing here makes it visible
                    // again.
                    ubProgressBarLoading.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 当键盘监听的是返回键，并且WebView能够返回，让其在WebView的history中返回；
     * 否则交给默认处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && bWebView.canGoBack()) {
            bWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.ub_back)
    public void onViewClicked() {
        // Follows the same rule as the back key: go back in history if possible, otherwise close.
        if (bWebView.canGoBack()) {
            bWebView.goBack();
        } else {
            finish();
        }
    }
}

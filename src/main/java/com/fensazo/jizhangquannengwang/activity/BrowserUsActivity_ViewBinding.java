/*
 * Binds BrowserUsActivity's return icon, title text, title bar, progress bar and WebView to its
 * fields, and forwards debounced taps on the return icon to onViewClicked(). unbind() nulls all
 * five fields and removes the listener, and may be called only once.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

public class BrowserUsActivity_ViewBinding implements Unbinder {
    private BrowserUsActivity target;

    /**
     * Kept so that unbind() can remove the listener from the return icon after the target's fields
     * are nulled.
     */
    private View ubBackView;

    public BrowserUsActivity_ViewBinding(BrowserUsActivity target) {
        // With the decor view as the root, lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public BrowserUsActivity_ViewBinding(final BrowserUsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: if the layout lacks ub_back, this throws with a message naming the
        // field and the click method.
        view = Utils.findRequiredView(source, R.id.ub_back, "field 'ubBack' and method 'onViewClicked'");
        target.ubBack = Utils.castView(view, R.id.ub_back, "field 'ubBack'", ImageView.class);
        ubBackView = view;
        // Taps arriving before the previous one has been handled are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ubTitleTv = Utils.findRequiredViewAsType(source, R.id.ub_title_tv, "field 'ubTitleTv'", TextView.class);
        target.ubTitle = Utils.findRequiredViewAsType(source, R.id.ub_title, "field 'ubTitle'", RelativeLayout.class);
        target.ubProgressBarLoading = Utils.findRequiredViewAsType(source, R.id.ub_progressBarLoading, "field 'ubProgressBarLoading'", ProgressBar.class);
        // The WebView must be bound here, because the activity configures it and loads the page
        // right after binding.
        target.bWebView = Utils.findRequiredViewAsType(source, R.id.b_webView, "field 'bWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        BrowserUsActivity target = this.target;
        // A second unbind() finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ubBack = null;
        target.ubTitleTv = null;
        target.ubTitle = null;
        target.ubProgressBarLoading = null;
        target.bWebView = null;

        ubBackView.setOnClickListener(null);
        ubBackView = null;
    }
}

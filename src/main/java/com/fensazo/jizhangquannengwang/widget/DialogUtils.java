/*
 * Keeps a single loading dialog in a static field, built in code as a spinner over the text
 * "加载中...", and tears any previous one down before showing a new one.
 */
package com.fensazo.jizhangquannengwang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one shared loading dialog: showDialog replaces any dialog still showing, and dissDialog is
 * safe when nothing is showing or its activity is gone.
 */
public class DialogUtils {
    /**
     * Holds at most one dialog; it is null whenever nothing is showing or the last show was
     * skipped.
     */
    private static Dialog dialog;

    public static void showDialog(Context context) {
        try {
            // Dismissing first means a second show call never leaves an older dialog on screen.
            dissDialog();
            // A finishing activity can no longer show a window, so the method returns with the
            // field already null.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // 24 dp in pixels, e.g. a density of 3 gives 72 px.
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setText("加载中...");
            layout.addView(text);
            dialog = new Dialog(context);
            dialog.setCancelable(false);
            dialog.setContentView(layout);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reference is cleared even when dismiss throws, so a stale dialog is never
            // reused.
            dialog = null;
        }
    }
}

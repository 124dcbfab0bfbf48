/*
 * Adds up scroll distance only in the direction that would flip the button's state. It fires
 * onHide or onShow once the sum passes 20 pixels, then starts counting again from zero.
 */
package com.fensazo.jizhangquannengwang.utils;

import android.support.v7.widget.RecyclerView;

/**
 * 向上滑动超过阈值时隐藏悬浮按钮，向下滑动超过阈值时重新显示
 */
public class FabScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 20;
    private final HideScrollListener listener;
    private int distance = 0;
    private boolean visible = true;

    public FabScrollListener(HideScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The sum is checked before this event's dy is added. So with dy 15 then 10, the sum
        // reaches 25 and the hide fires on the next event.
        if (distance > THRESHOLD && visible) {
            listener.onHide();
            visible = false;
            distance = 0;
        } else if (distance < -THRESHOLD && !visible) {
            listener.onShow();
            visible = true;
            distance = 0;
        }
        if ((visible && dy > 0) || (!visible && dy < 0)) {
            distance += dy;
        }
    }
}

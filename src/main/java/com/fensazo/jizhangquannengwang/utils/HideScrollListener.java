/*
 * Called by FabScrollListener in turn: onHide first, then onShow, and so on.
 */
package com.fensazo.jizhangquannengwang.utils;

/**
 * 列表滚动时隐藏、显示悬浮按钮
 */
public interface HideScrollListener {
    void onHide();

    void onShow();
}

/*
 * Builds vertical slides measured in multiples of the view's own height, so 1.0 is one full height
 * below where the view is laid out. Both public methods share slide and its 300 ms duration.
 */
package com.fensazo.jizhangquannengwang.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 键盘等视图从底部滑入、滑出的动画
 */
public class AnimationUtil {
    private static final long DURATION = 300;

    /**
     * 从控件所在位置的下方移动到控件所在位置
     */
    public static TranslateAnimation moveToViewLocation() {
        return slide(1.0f, 0.0f);
    }

    /**
     * 从控件所在位置移动到控件的底部
     */
    public static TranslateAnimation moveToViewBottom() {
        return slide(0.0f, 1.0f);
    }

    private static TranslateAnimation slide(float fromY, float toY) {
        // X stays 0 at both ends, so only the vertical position moves.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}

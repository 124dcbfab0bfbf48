/*
 * setFloat only stores the two ends; start() shows the start value at once and then runs a
 * one-second animator whose frames rewrite the text. Calling start() again cancels the running
 * animation before building a new one.
 */
package com.fensazo.jizhangquannengwang.widget.RiseNumberTV;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.utils.Utils;

/**
 * 数字从起始值滚动到结束值的TextView，显示为两位小数（如 "-12.50"），可以为负数
 */
public class RiseNumberTextView extends TextView {
    private static final long DURATION = 1000;
    private double fromNumber;
    private double toNumber;
    private ValueAnimator animator;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFloat(double fromNumber, double toNumber) {
        this.fromNumber = fromNumber;
        this.toNumber = toNumber;
    }

    public void start() {
        // Cancelling keeps two animators from writing the text at the same time.
        if (animator != null) {
            animator.cancel();
        }
        // The animator works in float, so a double like 12345678.91 is rounded in the frames
        // between the two ends.
        animator = ValueAnimator.ofFloat((float) fromNumber, (float) toNumber);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            // On the last frame the exact double toNumber is shown, not the float-rounded animated
            // value.
            if (animation.getAnimatedFraction() >= 1f) {
                setText(Utils.df2().format(toNumber));
            } else {
                setText(Utils.df2().format((float) animation.getAnimatedValue()));
            }
        });
        // Sets the start text before the first frame arrives, so the old text does not show during
        // the animator's start delay.
        setText(Utils.df2().format(fromNumber));
        animator.start();
    }
}

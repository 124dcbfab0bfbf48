/*
 * A grey track of the full size with a second rounded rectangle in fillColor drawn over it up to
 * percent of the width. setSmoothPercent replaces any running animator, and each frame updates
 * percent and redraws.
 */
package com.fensazo.jizhangquannengwang.widget.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin rounded bar filled to a share (0-1) of its width, animated to each new share.
 */
public class MagicProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int fillColor = Color.rgb(0x3F, 0x8C, 0xF2);
    private float percent = 0;
    private ValueAnimator animator;

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    public void setSmoothPercent(float percent, long durationMillis) {
        if (animator != null) {
            // Cancelling leaves one animator writing percent, so quick calls do not fight over the
            // value.
            animator.cancel();
        }
        // Clamps the target to 0-1: 1.4 becomes 1 and -0.2 becomes 0.
        float target = Math.max(0, Math.min(1, percent));
        // Starts from the current, possibly mid-animation, value, so an interrupted animation
        // continues without a jump.
        animator = ValueAnimator.ofFloat(this.percent, target);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            this.percent = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives fully rounded ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Reuses the track rectangle with its right edge moved: 300px wide at 0.4 fills 120px.
        rect.right = getWidth() * percent;
        paint.setColor(fillColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}

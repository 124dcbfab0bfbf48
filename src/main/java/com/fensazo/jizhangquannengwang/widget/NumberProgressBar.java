/*
 * Draws a blue filled line, then the percentage text, then a grey line for the rest of the bar,
 * all centred vertically. setProgress clamps the value and redraws, and onMeasure sizes the height
 * from the text size.
 */
package com.fensazo.jizhangquannengwang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal download progress bar (0-100) with the percentage written after the filled part.
 */
public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 0;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Twelve scaled pixels per sp, so the text follows the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Clamps to 0-100: -5 becomes 0 and 130 becomes 100, so the bar never draws past its
        // track.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One and a half text heights plus vertical padding; resolveSize still lets an exact or
        // smaller parent size win.
        int height = (int) (paint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float left = getPaddingLeft();
        // The track is the content width less the text and an 8px gap, so the label never runs off
        // the end; for example, 300px content and 30px text give a 262px track.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 8;
        float centre = getHeight() / 2f;
        // With a 262px track at 50%, the filled line ends 131px after the left padding.
        float reached = left + width * progress / 100f;
        paint.setStrokeWidth(4);
        paint.setColor(Color.rgb(0x3F, 0x8C, 0xF2));
        canvas.drawLine(left, centre, reached, centre, paint);
        paint.setColor(Color.LTGRAY);
        // The grey part starts after the label and its gap and ends where the track plus label
        // would end, so filled part, label and grey part together span the content width.
        canvas.drawLine(reached + textWidth + 8, centre, left + width + textWidth + 8, centre, paint);
        paint.setColor(Color.rgb(0x3F, 0x8C, 0xF2));
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to put the text's middle on the centre line.
        canvas.drawText(text, reached + 4, centre - (paint.descent() + paint.ascent()) / 2, paint);
    }
}

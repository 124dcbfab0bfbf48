// Stand-in for MPAndroidChart 3.1 LimitLine: a horizontal line at one axis value.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {

    /**
     * The library also has LEFT_BOTTOM and RIGHT_BOTTOM.
     */
    public enum LimitLabelPosition { LEFT_TOP, RIGHT_TOP }

    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = 2f;
    private int mLineColor = Color.rgb(237, 91, 91);
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() {
        return mLimit;
    }

    /** In dp, between 0.2 and 12 as the chart library allows. */
    public void setLineWidth(float width) {
        // The clamped width stays in dp; the library converts it to pixels.
        mLineWidth = Math.max(0.2f, Math.min(width, 12f));
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setLabelPosition(LimitLabelPosition pos) {
        mLabelPosition = pos;
    }
}

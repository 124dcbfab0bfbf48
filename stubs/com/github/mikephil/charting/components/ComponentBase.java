// Stand-in for MPAndroidChart 3.1 ComponentBase: the text settings shared by axes, legend and description.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;
    protected Typeface mTypeface;
    protected float mYOffset = 5f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** In dp, between 6 and 24 as the chart library allows. */
    public void setTextSize(float size) {
        // The clamped size is kept in dp here; the library converts it to pixels.
        mTextSize = Math.max(6f, Math.min(size, 24f));
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTypeface(Typeface tf) {
        mTypeface = tf;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setYOffset(float yOffset) {
        // The offset is kept in dp; the library stores it in pixels.
        mYOffset = yOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }
}

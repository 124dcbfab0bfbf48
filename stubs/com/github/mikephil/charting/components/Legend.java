// Stand-in for MPAndroidChart 3.1 Legend: the colour key of a chart's data sets, drawn under it.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * This stub has no CIRCLE form, which the library's LegendForm offers.
     */
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    /**
     * Only BOTTOM exists here; the library also has TOP and CENTER.
     */
    public enum LegendVerticalAlignment { BOTTOM }

    /**
     * Only HORIZONTAL exists here; the library also has VERTICAL.
     */
    public enum LegendOrientation { HORIZONTAL }

    private LegendForm mShape = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private boolean mWordWrapEnabled;
    private float mFormSize = 8f;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace;

    public Legend() {
        mTextSize = 10f;
        mYOffset = 3f;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendForm getForm() {
        return mShape;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }
}

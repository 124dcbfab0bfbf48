// Stand-in for MPAndroidChart 3.1 BarChart: draws each entry as a bar from zero, in its colour or gradient, with its value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    /**
     * This stub stores the flag but never reads it; the library highlights the whole stacked bar
     * when it is set.
     */
    private boolean mHighlightFullBar;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBar = enabled;
    }

    @Override
    protected float xOffset() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = (BarDataSet) mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                float top = py(Math.max(e.getY(), 0f));
                float bottom = py(Math.min(e.getY(), 0f));
                if (mDrawBarShadow) {
                    mPaint.setShader(null);
                    // The shadow is always this grey here, while the library takes the data set's
                    // bar shadow colour, whose default is this same grey.
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, mTop, right, mBottom, mPaint);
                }
                GradientColor g = set.getGradientColor(i);
                mPaint.setStyle(Paint.Style.FILL);
                if (g != null) {
                    mPaint.setShader(new LinearGradient(left, top, left, bottom, g.getStartColor(), g.getEndColor(), Shader.TileMode.MIRROR));
                } else {
                    mPaint.setShader(null);
                    mPaint.setColor(set.getColor(i));
                }
                canvas.drawRect(left, top, right, bottom, mPaint);
                mPaint.setShader(null);
                if (isHighlighted(s, e)) {
                    // Always translucent black in this stub, unlike the library, which uses the
                    // data set's highlight colour and highlight alpha.
                    mPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(left, top, right, bottom, mPaint);
                }
                if (drawValues()) {
                    String text = formatterOf(set).getBarLabel(e);
                    float size = set.getValueTextSize() * mDensity;
                    float y = e.getY() >= 0 ? (mDrawValueAboveBar ? top - 4 * mDensity : top + size + 2 * mDensity)
                            : (mDrawValueAboveBar ? bottom + size + 2 * mDensity : bottom - 4 * mDensity);
                    drawText(canvas, text, (left + right) / 2, y, set.getValueTextColor(), set.getValueTextSize(),
                            set.getValueTypeface(), Paint.Align.CENTER);
                }
            }
        }
    }

    private boolean isHighlighted(int dataSet, BarEntry e) {
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                if (h.getDataSetIndex() == dataSet && h.getX() == e.getX() && h.getY() == e.getY()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mRight <= mLeft) {
            return null;
        }
        float xv = valueX(x);
        float half = mData.getBarWidth() / 2f;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (Math.abs(e.getX() - xv) <= half) {
                    float distance = Math.abs((py(e.getY()) + py(0)) / 2 - y);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
        }
        return best;
    }
}

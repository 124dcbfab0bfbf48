// Stand-in for MPAndroidChart 3.1 BarLineChartBase: the axes, grid, zoom and horizontal scrolling of bar and line charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected boolean mDrawGridBackground = true;
    protected boolean mPinchZoom;
    protected float mScaleX = 1f;
    private float mScrollX;
    /** The content rectangle and the visible ranges, computed on each draw. */
    protected float mLeft, mTop, mRight, mBottom;
    protected float mXMin, mXMax;
    private float[] mLeftRange;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        // This stub only stores the flag and has no pinch gesture at all; the library zooms both
        // axes together on pinch when it is set.
        mPinchZoom = enabled;
    }

    /** Zooms in by scaleX from the left edge (scales multiply; 1 is the whole range). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // scaleY, x and y are ignored here; the library also scales the y axis and zooms around
        // the pixel point (x, y).
        mScaleX = Math.max(1f, mScaleX * scaleX);
        invalidate();
    }

    /** Resets all zooming and dragging, so the whole range fits the chart. */
    public void fitScreen() {
        mScaleX = 1f;
        mScrollX = 0f;
        invalidate();
    }

    /** Half the room each entry takes on the x axis (bars: half the bar width). */
    protected float xOffset() {
        return 0f;
    }

    @Override
    protected void onDrag(float dx) {
        if (mRight > mLeft) {
            mScrollX -= dx / (mRight - mLeft) * (mXMax - mXMin);
            invalidate();
        }
    }

    protected float px(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    protected float py(float y) {
        return mBottom - (y - mLeftRange[0]) / (mLeftRange[1] - mLeftRange[0]) * (mBottom - mTop);
    }

    protected float valueX(float pixelX) {
        return mXMin + (pixelX - mLeft) / (mRight - mLeft) * (mXMax - mXMin);
    }

    /** Whether values are drawn: not when more entries are visible than the maximum. */
    protected boolean drawValues() {
        return mData.getEntryCount() < mMaxVisibleCount * mScaleX;
    }

    private float[] axisRange(YAxis axis) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : mData.getYMin();
        float max = mData.getYMax();
        if (Math.abs(max - min) == 0f) {
            max += 1f;
            min -= 1f;
        }
        float range = Math.abs(max - min);
        // The bottom space is always a tenth of the range, which is the library's default
        // spaceBottom of 10 percent but ignores any other setting, and no custom axis maximum is
        // read.
        return new float[]{axis.isAxisMinCustom() ? axis.getAxisMinimum() : min - range / 10f,
                max + range / 100f * axis.getSpaceTop()};
    }

    /** Label values of a y axis: a round interval of about labelCount steps. */
    private float[] axisValues(YAxis axis, float[] r) {
        double interval = (r[1] - r[0]) / axis.getLabelCount();
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        double digit = interval / magnitude;
        interval = (digit > 5 ? 10 : digit > 2 ? 5 : digit > 1 ? 2 : 1) * magnitude;
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double first = Math.ceil(r[0] / interval) * interval;
        int n = (int) Math.floor((r[1] - first) / interval + 1e-6) + 1;
        float[] values = new float[Math.max(0, n)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * interval);
        }
        return values;
    }

    private String label(AxisBase axis, float value) {
        ValueFormatter f = axis.getValueFormatter() != null ? axis.getValueFormatter() : mDefaultFormatter;
        String s = f.getAxisLabel(value, axis);
        return s == null ? "" : s;
    }

    private float widestLabel(YAxis axis, float[] values) {
        float w = 0;
        for (float v : values) {
            w = Math.max(w, textWidth(label(axis, v), axis.getTextSize()));
        }
        return w;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float d = mDensity;
        mLeftRange = axisRange(mAxisLeft);
        float[] rightRange = axisRange(mAxisRight);
        float[] leftValues = axisValues(mAxisLeft, mLeftRange);
        float[] rightValues = axisValues(mAxisRight, rightRange);
        mLeft = (mExtraLeft + 8) * d + (mAxisLeft.isEnabled() ? widestLabel(mAxisLeft, leftValues) + 4 * d : 0);
        mRight = getWidth() - (mExtraRight + 8) * d - (mAxisRight.isEnabled() ? widestLabel(mAxisRight, rightValues) + 4 * d : 0);
        mTop = (mExtraTop + 12) * d;
        mBottom = getHeight() - (mExtraBottom + 6) * d - legendHeight() - (mXAxis.isEnabled() ? (mXAxis.getTextSize() + 6) * d : 0);
        if (mRight <= mLeft || mBottom <= mTop) {
            return;
        }
        float fullMin = mData.getXMin() - xOffset();
        float fullMax = mData.getXMax() + xOffset();
        if (fullMax <= fullMin) {
            fullMin -= 0.5f;
            fullMax += 0.5f;
        }
        float width = (fullMax - fullMin) / mScaleX;
        mScrollX = Math.max(0f, Math.min(mScrollX, fullMax - fullMin - width));
        mXMin = fullMin + mScrollX;
        mXMax = mXMin + width;

        mPaint.setShader(null);
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        // Only the left axis draws grid lines in this stub; the library also draws them for the x
        // axis and the right axis when they are enabled.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(mAxisLeft.getGridLineWidth() * d);
            for (float v : leftValues) {
                canvas.drawLine(mLeft, py(v), mRight, py(v), mPaint);
            }
        }
        // Only the left axis's limit lines are drawn, and without their labels; the library also
        // draws the right axis's limit lines and each line's label text.
        for (LimitLine l : mAxisLeft.getLimitLines()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(l.getLineWidth() * d);
            canvas.drawLine(mLeft, py(l.getLimit()), mRight, py(l.getLimit()), mPaint);
        }
        drawAxisLines(canvas);
        if (mAxisLeft.isEnabled()) {
            for (float v : leftValues) {
                drawText(canvas, label(mAxisLeft, v), mLeft - 4 * d, py(v) + mAxisLeft.getTextSize() * d / 3,
                        mAxisLeft.getTextColor(), mAxisLeft.getTextSize(), mAxisLeft.getTypeface(), Paint.Align.RIGHT);
            }
        }
        if (mAxisRight.isEnabled()) {
            for (float v : rightValues) {
                float y = mBottom - (v - rightRange[0]) / (rightRange[1] - rightRange[0]) * (mBottom - mTop);
                drawText(canvas, label(mAxisRight, v), mRight + 4 * d, y + mAxisRight.getTextSize() * d / 3,
                        mAxisRight.getTextColor(), mAxisRight.getTextSize(), mAxisRight.getTypeface(), Paint.Align.LEFT);
            }
        }
        if (mXAxis.isEnabled()) {
            drawXLabels(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(mLeft, 0, mRight, getHeight());
        drawData(canvas);
        canvas.restoreToCount(save);
    }

    private void drawAxisLines(Canvas canvas) {
        mPaint.setColor(Color.GRAY);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStrokeWidth(mXAxis.getAxisLineWidth() * mDensity);
            canvas.drawLine(mLeft, mBottom, mRight, mBottom, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setStrokeWidth(mAxisLeft.getAxisLineWidth() * mDensity);
            canvas.drawLine(mLeft, mTop, mLeft, mBottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mPaint.setStrokeWidth(mAxisRight.getAxisLineWidth() * mDensity);
            canvas.drawLine(mRight, mTop, mRight, mBottom, mPaint);
        }
    }

    /** One label per granularity step (fewer when more than the label count fit), centred between steps if asked. */
    private void drawXLabels(Canvas canvas) {
        float step = Math.max(1f, mXAxis.isGranularityEnabled() ? mXAxis.getGranularity() : 1f);
        int visible = (int) ((mXMax - mXMin) / step) + 1;
        if (visible > mXAxis.getLabelCount() + 1) {
            step *= (float) Math.ceil(visible / (mXAxis.getLabelCount() + 1f));
        }
        float shift = mXAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0f;
        float baseline = mBottom + (mXAxis.getTextSize() + 3) * mDensity;
        for (float x = (float) Math.floor(mXMin / step) * step; x <= mXMax; x += step) {
            float lx = x + shift;
            if (lx < mXMin || lx > mXMax) {
                continue;
            }
            drawText(canvas, label(mXAxis, lx), px(lx), baseline, mXAxis.getTextColor(), mXAxis.getTextSize(),
                    mXAxis.getTypeface(), Paint.Align.CENTER);
        }
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return mRight > mLeft ? new float[]{px(h.getX()), py(h.getY())} : null;
    }
}

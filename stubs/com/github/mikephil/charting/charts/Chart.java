// Stand-in for MPAndroidChart 3.1 Chart: keeps a chart's data and settings, draws them plainly on a Canvas and selects a value on tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mHighLightPerTapEnabled = true;
    protected int mMaxVisibleCount = 100;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private float mTouchX, mTouchY;
    private boolean mDragged;

    /** Formats values that have no formatter of their own. */
    protected final ValueFormatter mDefaultFormatter = new ValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("0.##");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /** The stand-in draws the final state at once: the animations only redraw. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /**
     * This stub only stores the coefficient, because a drag here never flings; the library uses it
     * to slow the fling that follows a drag.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /**
     * Empty in this stub, so child views are never placed; the library lays out each child over
     * the chart's whole area.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When there is no data, this stub draws nothing, while the library draws its no-data text
        // in the middle of the chart.
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        if (mMarker != null && mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = mData.getEntryForHighlight(h);
                float[] pos = e == null ? null : getMarkerPosition(h);
                if (pos != null) {
                    mMarker.refreshContent(e, h);
                    mMarker.draw(canvas, pos[0], pos[1]);
                }
            }
        }
    }

    protected abstract void drawChart(Canvas canvas);

    /** The value under a touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of a highlight goes, in pixels, or null. */
    protected abstract float[] getMarkerPosition(Highlight h);

    /** A horizontal drag by dx pixels; charts that scroll override it. */
    protected void onDrag(float dx) {
    }

    /** The legend's labels and colours: one per data set with a label. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty() && set.getEntryCount() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    /** Height the legend takes under the chart, in pixels (0 when it is off or empty). */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled()) {
            return 0;
        }
        List<String> labels = new ArrayList<>();
        collectLegend(labels, new ArrayList<Integer>());
        return labels.isEmpty() ? 0 : (mLegend.getTextSize() + mLegend.getYOffset() + 6) * mDensity;
    }

    /** Draws the legend in one row along the bottom. */
    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return;
        }
        float form = mLegend.getFormSize() * mDensity;
        float space = mLegend.getXEntrySpace() * mDensity;
        float total = 0;
        for (String label : labels) {
            total += form + 4 * mDensity + textWidth(label, mLegend.getTextSize()) + space;
        }
        float x = mExtraLeft * mDensity + 8 * mDensity;
        if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - total) / 2;
        } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - total - 8 * mDensity;
        }
        float baseline = getHeight() - mExtraBottom * mDensity - mLegend.getYOffset() * mDensity - 2 * mDensity;
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setShader(null);
            mPaint.setColor(colors.get(i));
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStrokeWidth(2 * mDensity);
                canvas.drawLine(x, baseline - form / 2, x + form, baseline - form / 2, mPaint);
            } else if (mLegend.getForm() != Legend.LegendForm.NONE && mLegend.getForm() != Legend.LegendForm.EMPTY) {
                // Every form other than LINE, NONE and EMPTY is drawn as a square here, CIRCLE
                // included, while the library draws CIRCLE as a circle.
                canvas.drawRect(x, baseline - form, x + form, baseline, mPaint);
            }
            x += form + 4 * mDensity;
            drawText(canvas, labels.get(i), x, baseline, mLegend.getTextColor(), mLegend.getTextSize(), mLegend.getTypeface(), Paint.Align.LEFT);
            x += textWidth(labels.get(i), mLegend.getTextSize()) + space;
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (mDescription.isEnabled() && text != null && !text.isEmpty()) {
            // Always 8 dp in from the bottom-right corner here, while the library places it by the
            // description's own x and y offsets or by its set position.
            drawText(canvas, text, getWidth() - 8 * mDensity, getHeight() - 8 * mDensity,
                    mDescription.getTextColor(), mDescription.getTextSize(), mDescription.getTypeface(), Paint.Align.RIGHT);
        }
    }

    protected void drawText(Canvas canvas, String text, float x, float y, int color, float sizeDp, Typeface tf, Paint.Align align) {
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mPaint.setTextSize(sizeDp * mDensity);
        mPaint.setTypeface(tf);
        mPaint.setTextAlign(align);
        canvas.drawText(text, x, y, mPaint);
    }

    protected float textWidth(String text, float sizeDp) {
        mPaint.setTextSize(sizeDp * mDensity);
        return mPaint.measureText(text);
    }

    protected ValueFormatter formatterOf(IDataSet<?> set) {
        return set.getValueFormatter() != null ? set.getValueFormatter() : mDefaultFormatter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return false;
        }
        // Only a tap that highlights and a horizontal drag are handled in this stub; the library's
        // bar and line charts also zoom on double tap and pinch, drag vertically when zoomed and
        // fling after a drag.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = event.getX();
                mTouchY = event.getY();
                mDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragged || Math.abs(event.getX() - mTouchX) > 8 * mDensity) {
                    mDragged = true;
                    onDrag(event.getX() - mTouchX);
                    mTouchX = event.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragged && mHighLightPerTapEnabled) {
                    performClick();
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    IDataSet<?> set = h == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
                    if (set == null || !set.isHighlightEnabled()) {
                        h = null;
                    }
                    Highlight old = mIndicesToHighlight != null && mIndicesToHighlight.length > 0 ? mIndicesToHighlight[0] : null;
                    if (h == null || (old != null && old.getX() == h.getX() && old.getY() == h.getY()
                            && old.getDataSetIndex() == h.getDataSetIndex())) {
                        highlightValues(null);
                        if (mSelectionListener != null) {
                            mSelectionListener.onNothingSelected();
                        }
                    } else {
                        highlightValues(new Highlight[]{h});
                        if (mSelectionListener != null) {
                            mSelectionListener.onValueSelected(mData.getEntryForHighlight(h), h);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

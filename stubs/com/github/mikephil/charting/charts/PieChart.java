// Stand-in for MPAndroidChart 3.1 PieChart: draws the slices with their labels and (percent) values, inside or outside the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    /**
     * Stored but never read: this stub draws no centre text, while the library draws it inside the
     * hole when it is enabled.
     */
    private boolean mDrawCenterText = true;
    private int mCenterTextColor = Color.BLACK;
    private int mEntryLabelColor = Color.WHITE;
    private Typeface mEntryLabelTypeface;
    private float mEntryLabelTextSize = 13f;
    private float mRotationAngle = 270f;
    /**
     * Only stored; in the library an enabled chart lets the user drag the pie to rotate it.
     */
    private boolean mRotationEnabled = true;
    private float mCenterX, mCenterY, mRadius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface tf) {
        mEntryLabelTypeface = tf;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        mEntryLabelTextSize = sizeDp;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = (PieDataSet) mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = (PieDataSet) mData.getDataSet();
        float d = mDensity;
        float left = mExtraLeft * d;
        float top = mExtraTop * d;
        float width = getWidth() - left - mExtraRight * d;
        float height = getHeight() - top - mExtraBottom * d - legendHeight();
        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        mCenterX = left + width / 2;
        mCenterY = top + height / 2;
        mRadius = Math.min(width, height) / 2 * (outside ? 0.6f : 0.9f) - set.getSelectionShift() * d;
        if (mRadius <= 0) {
            return;
        }
        float total = mData.getYValueSum();
        float angle = mRotationAngle;
        RectF oval = new RectF();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getY()) / total * 360f;
            float shift = isHighlighted(i) ? set.getSelectionShift() * d : 0f;
            double mid = Math.toRadians(angle + sweep / 2);
            float cx = mCenterX + (float) Math.cos(mid) * shift;
            float cy = mCenterY + (float) Math.sin(mid) * shift;
            oval.set(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
            mPaint.setShader(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            // Slice space is imitated here by stroking each slice edge in the hole colour; the
            // library cuts the gap out of the slice shapes instead.
            if (set.getSliceSpace() > 0 && set.getEntryCount() > 1) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(set.getSliceSpace() * d);
                mPaint.setColor(mHoleColor);
                canvas.drawArc(oval, angle, sweep, true, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadiusPercent / 100f, mPaint);
        }
        drawTexts(canvas, set, total);
    }

    /** Each slice's label and value: outside, on a two-part line from the slice, or inside it. */
    private void drawTexts(Canvas canvas, PieDataSet set, float total) {
        float d = mDensity;
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getY()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            angle += sweep;
            float value = mUsePercentValues && total != 0 ? Math.abs(e.getY()) / total * 100f : e.getY();
            String valueText = formatterOf(set).getPieLabel(value, e);
            String label = e.getLabel();
            float valueSize = set.getValueTextSize();
            if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                float r1 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = mRadius * (1f + set.getValueLinePart1Length());
                float x1 = mCenterX + cos * r1, y1 = mCenterY + sin * r1;
                float x2 = mCenterX + cos * r2, y2 = mCenterY + sin * r2;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * mRadius * set.getValueLinePart2Length();
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(1f * d);
                mPaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : Color.BLACK);
                canvas.drawLine(x1, y1, x2, y2, mPaint);
                canvas.drawLine(x2, y2, x3, y2, mPaint);
                Paint.Align align = cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
                float tx = x3 + (cos >= 0 ? 2 : -2) * d;
                drawText(canvas, valueText, tx, y2 + valueSize * d / 3, set.getValueTextColor(), valueSize,
                        set.getValueTypeface(), align);
                if (label != null && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                    drawText(canvas, label, tx, y2 + valueSize * d / 3 + (mEntryLabelTextSize + 2) * d, mEntryLabelColor,
                            mEntryLabelTextSize, mEntryLabelTypeface, align);
                }
            } else {
                float tx = mCenterX + cos * mRadius * 0.7f;
                float ty = mCenterY + sin * mRadius * 0.7f;
                drawText(canvas, valueText, tx, ty, set.getValueTextColor(), valueSize, set.getValueTypeface(), Paint.Align.CENTER);
                if (label != null) {
                    drawText(canvas, label, tx, ty + (mEntryLabelTextSize + 2) * d, mEntryLabelColor, mEntryLabelTextSize,
                            mEntryLabelTypeface, Paint.Align.CENTER);
                }
            }
        }
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                if ((int) h.getX() == index) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        if (mRadius <= 0 || dx * dx + dy * dy > mRadius * mRadius) {
            return null;
        }
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float a = ((touch - mRotationAngle) % 360f + 360f) % 360f;
        PieDataSet set = (PieDataSet) mData.getDataSet();
        float total = mData.getYValueSum();
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += total == 0 ? 0 : Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (a < start) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        // The marker goes at the pie's centre in this stub; the library places it out on the
        // selected slice.
        return mRadius > 0 ? new float[]{mCenterX, mCenterY} : null;
    }
}

/*
 * Reuses the chart's x-axis formatter, so the marker text always matches the label under the bar.
 */
package com.fensazo.jizhangquannengwang.widget.custom;

import android.content.Context;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * Marker of the bar chart: the bar's x label and its amount, above the bar.
 */
public class XYMarkerView extends MarkerView {

    private final TextView tvContent;
    private final ValueFormatter xAxisValueFormatter;
    private final DecimalFormat format = new DecimalFormat("0.00");

    public XYMarkerView(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Amounts show two fixed decimals: 12.5 shows as "12.50".
        tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX()) + ": ￥" + format.format(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker over the bar and raises it by its own height so it sits above the
        // bar's top.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

/*
 * Shares the DayAxisValueFormatter's x-to-row rule: a point's x picks a report row, and the text
 * comes from that row or, without one, from the axis label and the point's y. setData must get the
 * same list as the axis formatter so marker and label agree.
 */
package com.fensazo.jizhangquannengwang.widget.custom;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.bean.ReportFragment01Bean;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Marker of the line chart: the period of the touched point, its amount and number of bills.
 */
public class XYLineChartMarkerView extends MarkerView {

    private final TextView tvContent;
    private final DayAxisValueFormatter xAxisValueFormatter;
    private final DecimalFormat format = new DecimalFormat("0.00");
    private List<MultiItemEntity> list = new ArrayList<>();

    public XYLineChartMarkerView(Context context, DayAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tvContent);
    }

    public void setData(List<MultiItemEntity> list) {
        this.list = list;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x = i + 1 maps to row i, so x = 1 reads the first row; the cast truncates, so 2.7 also
        // reads row 1.
        int index = (int) e.getX() - 1;
        if (list != null && index >= 0 && index < list.size() && list.get(index) instanceof ReportFragment01Bean) {
            ReportFragment01Bean bean = (ReportFragment01Bean) list.get(index);
            // A report row gives its own total and bill count rather than the point's y value.
            tvContent.setText(bean.getSe_type() + ": ￥" + format.format(bean.getSe_total_amount()) + " (" + bean.getSe_size() + "笔)");
        } else {
            // Positions without a report row, such as header items or out-of-range x, show the
            // axis label (possibly empty) and the entry's y.
            tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX()) + ": ￥" + format.format(e.getY()));
        }
        // The superclass call measures and lays out the marker again for the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width and up by its full height, so it sits centred
        // above the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

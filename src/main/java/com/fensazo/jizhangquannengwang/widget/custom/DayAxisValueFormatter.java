package com.fensazo.jizhangquannengwang.widget.custom;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fensazo.jizhangquannengwang.bean.ReportFragment01Bean;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * X labels of the report charts: the entry at x = i + 1 is labelled with the type of the i-th
 * report row; other positions get no label.
 */
public class DayAxisValueFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;
    private List<MultiItemEntity> list = new ArrayList<>();

    public DayAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    public void setData(List<MultiItemEntity> list) {
        this.list = list;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value - 1;
        if (list != null && value >= 1 && index < list.size() && list.get(index) instanceof ReportFragment01Bean) {
            return ((ReportFragment01Bean) list.get(index)).getSe_type();
        }
        return "";
    }
}

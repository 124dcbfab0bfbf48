package com.fensazo.jizhangquannengwang.widget.custom;

import com.fensazo.jizhangquannengwang.bean.MonthlyBillingDataBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * X labels of the home screen's week chart: the i-th day's bars stand at x = i + 1.5 and are
 * labelled "MM-dd" with the given month; other positions get no label.
 */
public class BillDayAxisValueFormatter extends ValueFormatter {

    private final BarChart chart;
    private List<MonthlyBillingDataBean> list = new ArrayList<>();
    private String month = "";

    public BillDayAxisValueFormatter(BarChart chart) {
        this.chart = chart;
    }

    public void setData(List<MonthlyBillingDataBean> list, String month) {
        this.list = list;
        this.month = month;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value - 1.5f);
        if (list != null && index >= 0 && index < list.size()) {
            int day = list.get(index).getDay();
            return month + "-" + (day < 10 ? "0" + day : "" + day);
        }
        return "";
    }
}

/*
 * Prefixes the given unit to each axis amount formatted by one shared DecimalFormat.
 */
package com.fensazo.jizhangquannengwang.widget.custom;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Axis amounts with the currency unit in front, e.g. "￥1,200".
 */
public class MyValueFormatter extends ValueFormatter {

    /**
     * At most two decimals with trailing zeros dropped, using the default locale's separators:
     * 1234.567 gives "1,234.57" and 1200 gives "1,200".
     */
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.##");
    private final String unit;

    public MyValueFormatter(String unit) {
        this.unit = unit;
    }

    @Override
    public String getFormattedValue(float value) {
        return unit + mFormat.format(value);
    }
}

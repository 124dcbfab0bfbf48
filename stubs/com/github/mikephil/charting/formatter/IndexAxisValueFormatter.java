// Stand-in for MPAndroidChart 3.1 IndexAxisValueFormatter: labels by index; with no labels given it shows none.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {

    public IndexAxisValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}

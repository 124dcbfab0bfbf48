// Stand-in for MPAndroidChart 3.1 BarEntry: one bar (x, y); y may be negative.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}

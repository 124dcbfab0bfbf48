// Stand-in for MPAndroidChart 3.1 IDataSet: a labelled list of entries with its colours and value text settings.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    void calcMinMax();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    String getLabel();

    int getColor(int index);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter f);

    void setValueTextSize(float size);

    void setValueTypeface(Typeface tf);

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);
}

// Stand-in for MPAndroidChart (not served here): a line data set as charts and renderers read it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {
    String getLabel();
    int getEntryCount();
    Entry getEntryForIndex(int index);
    Entry getEntryForXValue(float x, float closestToY);
    int getEntryIndex(Entry e);
    int getColor();
    float getLineWidth();
    LineDataSet.Mode getMode();
    YAxis.AxisDependency getAxisDependency();
    boolean isDashedLineEnabled();
    boolean isDrawFilledEnabled();
    boolean isVisible();
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
}

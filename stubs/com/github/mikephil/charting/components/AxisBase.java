// Stand-in for MPAndroidChart (not served here): an axis: labels, grid, range and label format.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawLabels = true, mDrawGridLines = true, mDrawAxisLine = true, mGranularityEnabled, mCustomAxisMin, mCustomAxisMax;
    protected int mGridColor = Color.GRAY, mLabelCount = 6;
    protected float mGranularity = 1f, mAxisMinimum, mAxisMaximum;
    protected ValueFormatter mAxisValueFormatter;
    protected List<LimitLine> mLimitLines = new ArrayList<>();
    public List<LimitLine> getLimitLines() { return mLimitLines; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setDrawLabels(boolean v) { mDrawLabels = v; }
    public void setDrawGridLines(boolean v) { mDrawGridLines = v; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawAxisLine(boolean v) { mDrawAxisLine = v; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int c) { mGridColor = c; }
    public int getLabelCount() { return mLabelCount; }
    /**
     * Neither overload keeps count within 2 to 25 as the library does, and force, which there
     * draws exactly count evenly spaced labels, is ignored.
     */
    public void setLabelCount(int count) { mLabelCount = count; }
    public void setLabelCount(int count, boolean force) { mLabelCount = count; }
    public float getGranularity() { return mGranularity; }
    public void setGranularity(float g) { mGranularity = g; mGranularityEnabled = true; }
    public void setGranularityEnabled(boolean v) { mGranularityEnabled = v; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mAxisMinimum = min; mCustomAxisMin = true; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mAxisMaximum = max; mCustomAxisMax = true; }
    public void resetAxisMinimum() { mCustomAxisMin = false; }
    public void resetAxisMaximum() { mCustomAxisMax = false; }
    public boolean isAxisMinCustom() { return mCustomAxisMin; }
    public boolean isAxisMaxCustom() { return mCustomAxisMax; }
    /**
     * Null until a formatter is set, where the library falls back to a default one.
     */
    public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }
    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }
}

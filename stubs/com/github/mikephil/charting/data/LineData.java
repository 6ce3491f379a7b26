// Stand-in for MPAndroidChart (not served here): the data sets a line chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    public LineData(ILineDataSet... dataSets) { this.dataSets = new ArrayList<>(Arrays.asList(dataSets)); }
    /**
     * Copies the list, so later changes to the caller's list don't reach this data, where the
     * library keeps the given list itself.
     */
    public LineData(List<ILineDataSet> dataSets) { this.dataSets = new ArrayList<>(dataSets); }
    public List<ILineDataSet> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public ILineDataSet getDataSetByIndex(int i) { return i >= 0 && i < dataSets.size() ? dataSets.get(i) : null; }
    public ILineDataSet getDataSetByLabel(String label, boolean ignoreCase) {
        for (ILineDataSet s : dataSets) if (ignoreCase ? s.getLabel().equalsIgnoreCase(label) : s.getLabel().equals(label)) return s;
        return null;
    }
    public void addDataSet(ILineDataSet s) { dataSets.add(s); }
    public int getEntryCount() { int n = 0; for (ILineDataSet s : dataSets) n += s.getEntryCount(); return n; }
    public void notifyDataChanged() {}
    public float getXMin() { float m = Float.MAX_VALUE; for (ILineDataSet s : dataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getXMin()); return m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (ILineDataSet s : dataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getXMax()); return m; }
    public float getYMin() { float m = Float.MAX_VALUE; for (ILineDataSet s : dataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getYMin()); return m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (ILineDataSet s : dataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getYMax()); return m; }
}

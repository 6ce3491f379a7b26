// Stand-in for MPAndroidChart (not served here): the entries of one line, sorted by x, with how the line is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private String label;
    private int color = Color.rgb(140, 234, 255), fillColor = Color.rgb(140, 234, 255), highLightColor = Color.rgb(255, 187, 115), fillAlpha = 85;
    private float lineWidth = 2.5f, circleRadius = 8f, highlightLineWidth = 0.5f;
    private Drawable fillDrawable;
    private Mode mode = Mode.LINEAR;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private DashPathEffect dashPathEffect;
    private boolean drawFilled, drawValues = true, drawIcons = true, drawCircles = true, visible = true, highlightEnabled = true;
    private boolean drawVerticalHighlightIndicator = true, drawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> entries, String label) { this.entries = entries == null ? new ArrayList<>() : entries; this.label = label; }

    public List<Entry> getValues() { return entries; }
    /**
     * Copies into the list held since construction, which may be the caller's list from the
     * constructor, where the library takes the new list itself.
     */
    public void setValues(List<Entry> values) { entries.clear(); entries.addAll(values); }
    public void clear() { entries.clear(); }
    /** Adds the entry in x order. */
    public boolean addEntry(Entry e) {
        // The library's addEntry appends at the end and leaves x order to addEntryOrdered, while
        // this one always inserts in order, after entries of equal x.
        int i = entries.size();
        while (i > 0 && entries.get(i - 1).getX() > e.getX()) i--;
        entries.add(i, e);
        return true;
    }
    public boolean removeEntry(Entry e) { return entries.remove(e); }
    @Override public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }
    @Override public int getEntryIndex(Entry e) { return entries.indexOf(e); }
    /** The entry whose x is nearest [x]; null when there are none. */
    @Override public Entry getEntryForXValue(float x, float closestToY) {
        Entry best = null;
        for (Entry e : entries) if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        return best;
    }
    @Override public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
    public int getFillAlpha() { return fillAlpha; }
    public void setFillAlpha(int fillAlpha) { this.fillAlpha = fillAlpha; }
    public int getHighLightColor() { return highLightColor; }
    public void setHighLightColor(int c) { highLightColor = c; }
    @Override public float getLineWidth() { return lineWidth; }
    /** Width in dp, kept between 0 and 10. */
    public void setLineWidth(float w) { lineWidth = Utils.convertDpToPixel(Math.max(0f, Math.min(w, 10f))); }
    public float getHighlightLineWidth() { return highlightLineWidth; }
    /** Width in dp. */
    public void setHighlightLineWidth(float w) { highlightLineWidth = Utils.convertDpToPixel(w); }
    public Drawable getFillDrawable() { return fillDrawable; }
    public void setFillDrawable(Drawable d) { fillDrawable = d; }
    public float getCircleRadius() { return circleRadius; }
    /**
     * Stored as given, in pixels, where the library converts from dp and ignores radii below 1.
     */
    public void setCircleRadius(float r) { circleRadius = r; }
    @Override public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    @Override public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setAxisDependency(YAxis.AxisDependency d) { axisDependency = d; }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { dashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase); }
    public void disableDashedLine() { dashPathEffect = null; }
    public DashPathEffect getDashPathEffect() { return dashPathEffect; }
    @Override public boolean isDashedLineEnabled() { return dashPathEffect != null; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean v) { drawFilled = v; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean v) { drawValues = v; }
    public boolean isDrawIconsEnabled() { return drawIcons; }
    public void setDrawIcons(boolean v) { drawIcons = v; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean v) { drawCircles = v; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setHighlightEnabled(boolean v) { highlightEnabled = v; }
    public void setDrawVerticalHighlightIndicator(boolean v) { drawVerticalHighlightIndicator = v; }
    public void setDrawHorizontalHighlightIndicator(boolean v) { drawHorizontalHighlightIndicator = v; }
    @Override public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    @Override public float getXMin() { float m = Float.MAX_VALUE; for (Entry e : entries) m = Math.min(m, e.getX()); return m; }
    @Override public float getXMax() { float m = -Float.MAX_VALUE; for (Entry e : entries) m = Math.max(m, e.getX()); return m; }
    @Override public float getYMin() { float m = Float.MAX_VALUE; for (Entry e : entries) m = Math.min(m, e.getY()); return m; }
    @Override public float getYMax() { float m = -Float.MAX_VALUE; for (Entry e : entries) m = Math.max(m, e.getY()); return m; }
}

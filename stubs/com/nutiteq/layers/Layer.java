// Stand-in for the Nutiteq map SDK 2.x (not served here): the base of map layers, with the zoom range they show in.
package com.nutiteq.layers;

import com.nutiteq.components.Range;
import com.nutiteq.projections.Projection;

public abstract class Layer {
    protected final Projection projection;
    private Range visibleZoomRange = new Range(0, 24);
    private boolean visible = true;
    protected Layer(Projection projection) { this.projection = projection; }
    public Projection getProjection() { return projection; }
    public Range getVisibleZoomRange() { return visibleZoomRange; }
    public void setVisibleZoomRange(Range range) { visibleZoomRange = range; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
}

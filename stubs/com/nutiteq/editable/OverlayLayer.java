// Stand-in for the Nutiteq map SDK 2.x (not served here): the layer of draggable control points drawn above the map.
package com.nutiteq.editable;

import com.nutiteq.projections.Projection;
import com.nutiteq.vectorlayers.GeometryLayer;

public class OverlayLayer extends GeometryLayer {
    private OverlayLayerStyle style;
    public OverlayLayer(Projection projection) { super(projection); }
    public OverlayLayerStyle getStyle() { return style; }
    public void setStyle(OverlayLayerStyle style) { this.style = style; }
}

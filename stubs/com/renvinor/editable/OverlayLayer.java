// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): the layer of draggable control points drawn above the map.
package com.renvinor.editable;

import com.renvinor.projections.Projection;
import com.renvinor.vectorlayers.GeometryLayer;

public class OverlayLayer extends GeometryLayer {
    private OverlayLayerStyle style;
    public OverlayLayer(Projection projection) { super(projection); }
    public OverlayLayerStyle getStyle() { return style; }
    public void setStyle(OverlayLayerStyle style) { this.style = style; }
}

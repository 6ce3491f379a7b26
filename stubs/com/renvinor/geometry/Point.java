// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a point geometry.
package com.renvinor.geometry;

import com.renvinor.components.MapPos;
import com.renvinor.style.PointStyle;
import com.renvinor.style.StyleSet;
import com.renvinor.ui.Label;

public class Point extends Geometry {
    private MapPos mapPos;
    public Point(MapPos mapPos, Label label, PointStyle style, Object userData) { this(mapPos, label, new StyleSet<>(style), userData); }
    public Point(MapPos mapPos, Label label, StyleSet<PointStyle> styleSet, Object userData) { super(label, styleSet, userData); this.mapPos = mapPos; }
    public MapPos getMapPos() { return mapPos; }
    public void setMapPos(MapPos mapPos) { this.mapPos = mapPos; }
    public void setStyle(PointStyle style) { styleSet = new StyleSet<>(style); }
}

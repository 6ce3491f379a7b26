// Stand-in for the Nutiteq map SDK 2.x (not served here): a point geometry.
package com.nutiteq.geometry;

import com.nutiteq.components.MapPos;
import com.nutiteq.style.PointStyle;
import com.nutiteq.style.StyleSet;
import com.nutiteq.ui.Label;

public class Point extends Geometry {
    private MapPos mapPos;
    public Point(MapPos mapPos, Label label, PointStyle style, Object userData) { this(mapPos, label, new StyleSet<>(style), userData); }
    public Point(MapPos mapPos, Label label, StyleSet<PointStyle> styleSet, Object userData) { super(label, styleSet, userData); this.mapPos = mapPos; }
    public MapPos getMapPos() { return mapPos; }
    public void setMapPos(MapPos mapPos) { this.mapPos = mapPos; }
    public void setStyle(PointStyle style) { styleSet = new StyleSet<>(style); }
}

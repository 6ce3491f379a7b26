// Stand-in for the Nutiteq map SDK 2.x (not served here): a marker (bitmap) at a position.
package com.nutiteq.geometry;

import com.nutiteq.components.MapPos;
import com.nutiteq.style.MarkerStyle;
import com.nutiteq.style.StyleSet;
import com.nutiteq.ui.Label;

public class Marker extends VectorElement {
    private MapPos mapPos;
    public Marker(MapPos mapPos, Label label, MarkerStyle style, Object userData) { this(mapPos, label, new StyleSet<>(style), userData); }
    public Marker(MapPos mapPos, Label label, StyleSet<MarkerStyle> styleSet, Object userData) { super(label, styleSet, userData); this.mapPos = mapPos; }
    public MapPos getMapPos() { return mapPos; }
    public void setMapPos(MapPos mapPos) { this.mapPos = mapPos; }
    public void setStyle(MarkerStyle style) { styleSet = new StyleSet<>(style); }
}

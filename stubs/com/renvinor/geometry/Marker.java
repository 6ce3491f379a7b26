// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a marker (bitmap) at a position.
package com.renvinor.geometry;

import com.renvinor.components.MapPos;
import com.renvinor.style.MarkerStyle;
import com.renvinor.style.StyleSet;
import com.renvinor.ui.Label;

public class Marker extends VectorElement {
    private MapPos mapPos;
    public Marker(MapPos mapPos, Label label, MarkerStyle style, Object userData) { this(mapPos, label, new StyleSet<>(style), userData); }
    public Marker(MapPos mapPos, Label label, StyleSet<MarkerStyle> styleSet, Object userData) { super(label, styleSet, userData); this.mapPos = mapPos; }
    public MapPos getMapPos() { return mapPos; }
    public void setMapPos(MapPos mapPos) { this.mapPos = mapPos; }
    public void setStyle(MarkerStyle style) { styleSet = new StyleSet<>(style); }
}

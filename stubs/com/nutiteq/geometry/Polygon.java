// Stand-in for the Nutiteq map SDK 2.x (not served here): a polygon geometry through its vertices.
package com.nutiteq.geometry;

import com.nutiteq.components.MapPos;
import com.nutiteq.style.PolygonStyle;
import com.nutiteq.style.StyleSet;
import com.nutiteq.ui.Label;
import java.util.ArrayList;
import java.util.List;

public class Polygon extends Geometry {
    private List<MapPos> vertices;
    public Polygon(List<MapPos> vertices, Label label, PolygonStyle style, Object userData) { this(vertices, label, new StyleSet<>(style), userData); }
    public Polygon(List<MapPos> vertices, Label label, StyleSet<PolygonStyle> styleSet, Object userData) { super(label, styleSet, userData); this.vertices = new ArrayList<>(vertices); }
    public List<MapPos> getVertexList() { return vertices; }
    public void setVertexList(List<MapPos> vertices) { this.vertices = new ArrayList<>(vertices); }
    public void setStyle(PolygonStyle style) { styleSet = new StyleSet<>(style); }
}

// Stand-in for the Nutiteq map SDK 2.x (not served here): a line geometry through its vertices.
package com.nutiteq.geometry;

import com.nutiteq.components.MapPos;
import com.nutiteq.style.LineStyle;
import com.nutiteq.style.StyleSet;
import com.nutiteq.ui.Label;
import java.util.ArrayList;
import java.util.List;

public class Line extends Geometry {
    private List<MapPos> vertices;
    public Line(List<MapPos> vertices, Label label, LineStyle style, Object userData) { this(vertices, label, new StyleSet<>(style), userData); }
    public Line(List<MapPos> vertices, Label label, StyleSet<LineStyle> styleSet, Object userData) { super(label, styleSet, userData); this.vertices = new ArrayList<>(vertices); }
    public List<MapPos> getVertexList() { return vertices; }
    public void setVertexList(List<MapPos> vertices) { this.vertices = new ArrayList<>(vertices); }
    /** The box around the vertices, in map units. */
    public com.nutiteq.components.Envelope getInternalEnvelope() {
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (MapPos p : vertices) { minX = Math.min(minX, p.x); maxX = Math.max(maxX, p.x); minY = Math.min(minY, p.y); maxY = Math.max(maxY, p.y); }
        return new com.nutiteq.components.Envelope(minX, maxX, minY, maxY);
    }
    public void setStyle(LineStyle style) { styleSet = new StyleSet<>(style); }
}

// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a line geometry through its vertices.
package com.renvinor.geometry;

import com.renvinor.components.MapPos;
import com.renvinor.style.LineStyle;
import com.renvinor.style.StyleSet;
import com.renvinor.ui.Label;
import java.util.ArrayList;
import java.util.List;

public class Line extends Geometry {
    private List<MapPos> vertices;
    public Line(List<MapPos> vertices, Label label, LineStyle style, Object userData) { this(vertices, label, new StyleSet<>(style), userData); }
    public Line(List<MapPos> vertices, Label label, StyleSet<LineStyle> styleSet, Object userData) { super(label, styleSet, userData); this.vertices = new ArrayList<>(vertices); }
    public List<MapPos> getVertexList() { return vertices; }
    public void setVertexList(List<MapPos> vertices) { this.vertices = new ArrayList<>(vertices); }
    /** The box around the vertices, in map units. */
    public com.renvinor.components.Envelope getInternalEnvelope() {
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (MapPos p : vertices) { minX = Math.min(minX, p.x); maxX = Math.max(maxX, p.x); minY = Math.min(minY, p.y); maxY = Math.max(maxY, p.y); }
        return new com.renvinor.components.Envelope(minX, maxX, minY, maxY);
    }
    public void setStyle(LineStyle style) { styleSet = new StyleSet<>(style); }
}

/*
 * JTS planar graph edge with an attached, mutable LineString field.
 */
package unnamed;

import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.planargraph.Edge;

public final class LineStringEdge extends Edge {
    public LineString line;
}

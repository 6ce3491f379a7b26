/*
 * Plain mutable holder for a LineString, its indexed segments, their count and a point buffer.
 */
package unnamed;

import java.util.ArrayList;

import org.locationtech.jts.geom.LineString;

public final class LineStringData {
    public LineString line;
    public IndexedLineSegment[] segments;

    public int segmentCount;
    public ArrayList pointBuffer;
}

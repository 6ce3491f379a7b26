/*
 * JTS geometry transformer that rebuilds each line string from segments stored for that geometry.
 * For a LineString parent it looks the geometry up in segmentsByGeometry, then chains each
 * segment's start point plus the last segment's end point into a new sequence. Other geometry
 * types get the default transformation, and empty sequences become null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineSegment;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.util.GeometryTransformer;

public final class LineStringSegmentTransformer extends GeometryTransformer {
    public Map segmentsByGeometry;

    @Override
    public CoordinateSequence transformCoordinates(CoordinateSequence coordSeq, Geometry parent) {
        if (coordSeq.size() == 0)
            return null;
        if (parent instanceof LineString) {
            // The parent geometry object itself is the key, so every LineString that is
            // transformed needs an entry.
            LineStringData lineStringData = (LineStringData) this.segmentsByGeometry.get(parent);
            ArrayList aList = lineStringData.pointBuffer;
            int arraySize = aList.size();
            Coordinate[] coords = new Coordinate[arraySize + 1]; // Final line's 'p1' will add into extra position.
            LineSegment aLine = null;
            for( int iterator = 0; iterator < aList.size(); iterator++ ) {
                aLine = (LineSegment) aList.get( iterator );
                coords[ iterator ] = aLine.p0;
            }
            // Segments A-B, B-C and C-D give A, B, C, D; only the segment starts and the last end
            // are read, so the segments are expected to join end to start.
            coords[arraySize] = aLine.p1;
            return createCoordinateSequence( coords );
        }
        return super.transformCoordinates(coordSeq, parent);
    }
}

package unnamed;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;

/**
 * Line segment that also carries the geometry it belongs to and an index.
 */
public final class IndexedLineSegment extends org.locationtech.jts.geom.LineSegment {


    public IndexedLineSegment(Coordinate p0, Coordinate p1) {
        super(p0, p1);
    }

    /**
     * Neither field is set by the constructor: geometry stays null and index 0 until assigned.
     */
    public Geometry geometry;
    public int index;

}

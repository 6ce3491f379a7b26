/*
 * Sweep point holding an envelope, edge and segment lists, an owning edge and a coordinate.
 * compareTo orders points by x alone, so two points with the same x compare equal whatever their y
 * values are.
 */
package unnamed;

import java.util.ArrayList;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;

public final class SweepPoint implements Comparable {
    public Envelope envelope;
    public ArrayList<Object> edges;
    public ArrayList<Object> segments;
    public SweepEdge owner;
    public Coordinate coordinate;

    @Override
    public final int compareTo(Object other) {
        SweepPoint that = (SweepPoint) other;
        return this.coordinate.x < that.coordinate.x ? -1 : (this.coordinate.x > that.coordinate.x ? 1 : 0);
    }
}

/*
 * Accumulates coordinates for a line: each added point is copied and snapped to the precision
 * model, points within the tolerance of the entry getFromEnd(coords, 1) returns are dropped,
 * closeRing appends a copy of the first point, and toString renders the list as a JTS LineString.
 */
package unnamed;

import java.util.ArrayList;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.PrecisionModel;

public final class LineStringBuilder {

    /**
     * Shared zero-length array used only as the type argument for toArray.
     */
    public static final Coordinate[] EMPTY_COORDINATES = new Coordinate[0];
    /**
     * Must be assigned, along with precisionModel, before addPoint or closeRing; nothing here
     * creates them.
     */
    public ArrayList coordinates;
    public PrecisionModel precisionModel;
    public double tolerance;

    public final void addPoint(Coordinate coordinate) {
        Coordinate newCoordinate = new Coordinate(coordinate);
        precisionModel.makePrecise(newCoordinate);
        ArrayList coords = coordinates;
        // The first point is always kept; e.g. with tolerance 0.5 and the compared entry at (1,
        // 1.3), the point (1, 1) lies 0.3 away and is dropped, while a tolerance of 0 keeps every
        // point, duplicates included.
        if (coords.size() < 1 || !(newCoordinate.distance((Coordinate) StaticHelpers.getFromEnd(coords, 1)) < tolerance)) {
            coords.add(newCoordinate);
        }
    }

    public final void closeRing() {
        ArrayList coords = coordinates;
        if (coords.size() < 1) {
            return;
        }
        Coordinate coordinate = new Coordinate((Coordinate) coords.get(0));
        // Coordinate.equals compares only x and y, so ends that differ just in z count as already
        // closed and nothing is appended.
        if (coordinate.equals(StaticHelpers.getFromEnd(coords, 1))) {
            return;
        }
        coords.add(coordinate);
    }

    @Override
    public final String toString() {
        return new GeometryFactory().createLineString((Coordinate[]) coordinates.toArray(EMPTY_COORDINATES)).toString();
    }
}

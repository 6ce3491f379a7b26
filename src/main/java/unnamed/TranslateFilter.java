/*
 * Shifts every coordinate of a JTS geometry by a fixed offset in x and y and leaves other
 * ordinates alone; for example, an offset of (2, -1) moves (10, 5) to (12, 4).
 */
package unnamed;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.CoordinateSequenceFilter;

public final class TranslateFilter implements CoordinateSequenceFilter {
    public final Coordinate offset;

    public TranslateFilter(Coordinate offset) {
        this.offset = offset;
    }

    @Override
    public final void filter(CoordinateSequence coordinateSequence, int i) {
        double x = coordinateSequence.getOrdinate(i, 0) + this.offset.x;
        double y = coordinateSequence.getOrdinate(i, 1) + this.offset.y;
        coordinateSequence.setOrdinate(i, 0, x);
        coordinateSequence.setOrdinate(i, 1, y);
    }

    @Override
    public final boolean isDone() {
        // The filter never reports done, so every coordinate is visited.
        return false;
    }

    @Override
    public final boolean isGeometryChanged() {
        // Tells JTS the geometry changed, so cached state such as its envelope is refreshed.
        return true;
    }
}

/*
 * Mutable holder for a JTS geometry, an untyped list of items and a timestamp.
 */
package unnamed;

import java.util.ArrayList;

import org.locationtech.jts.geom.Geometry;

public final class GeometryBucket {

    public Geometry geometry;
    public final ArrayList items = new ArrayList<>();
    public long timestamp;
}

/*
 * A JTS GeometryTransformer that simplifies every coordinate sequence it visits within tolerance.
 * The kind selects the method: 0 keeps or drops points through LineSectionSimplifier's keep flags,
 * and any other value repeatedly unlinks the SimplifyVertex with the smallest area while that area
 * is below tolerance squared. GeometryTransformer drives the traversal, so polygons reach
 * transformCoordinates through transformPolygon and transformLinearRing, in that order. Rings that
 * no longer come back as a LinearRing are dropped from polygons, empty polygons become null, and
 * when ensureValid is set, polygonal results are rebuilt with buffer(0).
 */
package unnamed;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateList;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineSegment;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.geom.util.GeometryTransformer;

public final class GeometryCoordinateSimplifier extends GeometryTransformer {
    /**
     * Only transformCoordinates behaves differently by kind; the other overrides run identical
     * code in both branches.
     */
    public final int kind;
    /**
     * When true, polygon and multipolygon results are passed through buffer(0).
     */
    public final boolean ensureValid;
    /**
     * Distance tolerance; the area method compares against its square.
     */
    public final double tolerance;

    /**
     * z sets ensureValid, d sets tolerance and i sets kind.
     */
    public GeometryCoordinateSimplifier(boolean z, double d, int i) {
        this.kind = i;
        this.ensureValid = z;
        this.tolerance = d;
    }

    @Override // org.locationtech.jts.geom.util.GeometryTransformer
    public final Geometry transformLinearRing(LinearRing linearRing, Geometry geometry) {
        switch (this.kind) {
            case 0:
                boolean z = geometry instanceof Polygon;
                // The superclass turns the ring's simplified coordinates back into a geometry,
                // which may not be a LinearRing if too few points remain.
                Geometry transformLinearRing = super.transformLinearRing(linearRing, geometry);
                // Null signals to the enclosing polygon transform that this ring did not survive.
                // Outside a polygon, the superclass result is returned as is.
                if (z && !(transformLinearRing instanceof LinearRing)) {
                    return null;
                }
                return transformLinearRing;
            default:
                boolean z2 = geometry instanceof Polygon;
                Geometry transformLinearRing2 = super.transformLinearRing(linearRing, geometry);
                if (z2 && !(transformLinearRing2 instanceof LinearRing)) {
                    return null;
                }
                return transformLinearRing2;
        }
    }

    @Override // org.locationtech.jts.geom.util.GeometryTransformer
    public final CoordinateSequence transformCoordinates(CoordinateSequence coordinateSequence, Geometry geometry) {
        switch (this.kind) {
            case 0: {
                Coordinate[] coordinateArray = coordinateSequence.toCoordinateArray();
                double d = this.tolerance;
                Coordinate[] simplified;
                // Empty input yields an empty sequence without running the simplifier.
                if (coordinateArray.length == 0) {
                    simplified = new Coordinate[0];
                } else {
                    // Every point starts as kept; the section simplifier clears the ones to drop
                    LineSectionSimplifier simplifier = new LineSectionSimplifier();
                    simplifier.segment = new LineSegment();
                    simplifier.points = coordinateArray;
                    simplifier.tolerance = d;
                    // One flag per input point, so keep[i] always refers to coordinateArray[i].
                    simplifier.keep = new boolean[coordinateArray.length];
                    for (int i = 0; i < coordinateArray.length; i++) {
                        simplifier.keep[i] = true;
                    }
                    // Simplifies the whole range from the first to the last index; a single-point
                    // array passes 0 to 0.
                    simplifier.simplifySection(0, coordinateArray.length - 1);
                    CoordinateList list = new CoordinateList();
                    for (int i = 0; i < coordinateArray.length; i++) {
                        if (simplifier.keep[i]) {
                            // Each kept point is copied, so the output shares no Coordinate
                            // objects with the input.
                            list.add(new Coordinate(coordinateArray[i]));
                        }
                    }
                    simplified = list.toCoordinateArray();
                }
                // factory is the GeometryTransformer field taken from the input geometry, so the
                // output uses the same coordinate sequence type.
                return this.factory.getCoordinateSequenceFactory().create(simplified);
            }
            default: {
                Coordinate[] coordinateArray2 = coordinateSequence.toCoordinateArray();
                double d2 = this.tolerance;
                Coordinate[] simplified2;
                if (coordinateArray2.length == 0) {
                    simplified2 = new Coordinate[0];
                } else {
                    // Example: tolerance 0.5 gives a limit of 0.25, so vertices are removed while
                    // the smallest area is below 0.25.
                    double maxArea = d2 * d2;
                    // Build a doubly linked list of vertices
                    SimplifyVertex previous = null;
                    SimplifyVertex first = null;
                    int i = 0;
                    while (i < coordinateArray2.length) {
                        SimplifyVertex vertex = new SimplifyVertex();
                        // MAX_VALUE marks "not yet computed", so a vertex never counts as small
                        // before updateArea has run for it.
                        vertex.area = Double.MAX_VALUE;
                        vertex.isLive = true;
                        vertex.point = coordinateArray2[i];
                        if (first == null) {
                            first = vertex;
                        }
                        vertex.prev = previous;
                        if (previous != null) {
                            previous.next = vertex;
                            // A vertex's area is computed only once its next neighbour is linked.
                            previous.updateArea();
                        }
                        i++;
                        previous = vertex;
                    }
                    // Repeatedly remove the vertex with the smallest area while it is below the squared tolerance
                    double minArea;
                    do {
                        // The scan starts with first's own area as the bar and needs a strictly
                        // smaller area, so the first vertex is never chosen and the output always
                        // starts with it.
                        minArea = first.area;
                        SimplifyVertex minVertex = null;
                        for (SimplifyVertex current = first; current != null; current = current.next) {
                            double area = current.area;
                            // The strict comparison keeps the earliest vertex among equal smallest
                            // areas.
                            if (area < minArea) {
                                minVertex = current;
                                minArea = area;
                            }
                        }
                        // Stops removing once the smallest area reaches the squared tolerance; the
                        // loop condition below then ends the pass.
                        if (minVertex != null && minArea < maxArea) {
                            SimplifyVertex before = minVertex.prev;
                            SimplifyVertex after = minVertex.next;
                            if (before != null) {
                                before.next = after;
                                // Neighbours recompute their areas because their adjacent vertices
                                // have just changed.
                                before.updateArea();
                            }
                            SimplifyVertex following = minVertex.next;
                            if (following != null) {
                                following.prev = before;
                                following.updateArea();
                            }
                            // The removed vertex is marked dead and is no longer reachable from
                            // first.
                            minVertex.isLive = false;
                        }
                        if (!first.isLive) {
                            minArea = -1.0d;
                        }
                    } while (minArea < maxArea);
                    CoordinateList list2 = new CoordinateList();
                    do {
                        // Passing false makes CoordinateList skip a point equal to the last one
                        // added. The original Coordinate objects are reused here, unlike in kind
                        // 0.
                        list2.add(first.point, false);
                        first = first.next;
                    } while (first != null);
                    simplified2 = list2.toCoordinateArray();
                    // Duplicate removal can leave a single point. Example: three copies of (1,1)
                    // collapse to one, which is then doubled to [(1,1), (1,1)] so the sequence
                    // keeps two points.
                    if (simplified2.length < 2) {
                        Coordinate[] pair = new Coordinate[2];
                        pair[0] = simplified2[0];
                        pair[1] = new Coordinate(simplified2[0]);
                        simplified2 = pair;
                    }
                }
                return this.factory.getCoordinateSequenceFactory().create(simplified2);
            }
        }
    }

    @Override // org.locationtech.jts.geom.util.GeometryTransformer
    public final Geometry transformMultiPolygon(MultiPolygon multiPolygon, Geometry geometry) {
        switch (this.kind) {
            case 0:
                Geometry transformMultiPolygon = super.transformMultiPolygon(multiPolygon, geometry);
                if (this.ensureValid) {
                    // The multipolygon is repaired as a whole after all of its polygons are
                    // transformed.
                    return transformMultiPolygon.buffer(0.0d);
                }
                return transformMultiPolygon;
            default:
                Geometry transformMultiPolygon2 = super.transformMultiPolygon(multiPolygon, geometry);
                if (this.ensureValid) {
                    return transformMultiPolygon2.buffer(0.0d);
                }
                return transformMultiPolygon2;
        }
    }

    @Override // org.locationtech.jts.geom.util.GeometryTransformer
    public final Geometry transformPolygon(Polygon polygon, Geometry geometry) {
        switch (this.kind) {
            case 0:
                // An empty polygon yields null, which the superclass uses to drop it from its
                // parent.
                if (polygon.isEmpty()) {
                    return null;
                }
                Geometry transformPolygon = super.transformPolygon(polygon, geometry);
                // Polygons inside a MultiPolygon skip buffer here because transformMultiPolygon
                // repairs the whole collection once.
                if ((geometry instanceof MultiPolygon) || !this.ensureValid) {
                    return transformPolygon;
                }
                return transformPolygon.buffer(0.0d);
            default:
                if (polygon.isEmpty()) {
                    return null;
                }
                Geometry transformPolygon2 = super.transformPolygon(polygon, geometry);
                if ((geometry instanceof MultiPolygon) || !this.ensureValid) {
                    return transformPolygon2;
                }
                return transformPolygon2.buffer(0.0d);
        }
    }
}

/*
 * Geometry transformer that densifies lines and rings by inserting evenly spaced points into every
 * segment longer than segmentLength, with each new point snapped to the geometry's precision
 * model. Polygons are then passed through buffer(0) to rebuild valid topology after the points are
 * added. A polygon inside a multipolygon is left unbuffered, and the whole multipolygon is
 * buffered once instead.
 */
package unnamed;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateList;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineSegment;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.geom.PrecisionModel;
import org.locationtech.jts.geom.util.GeometryTransformer;

public final class DensifyingTransformer extends GeometryTransformer {
    public double segmentLength;

    @Override // org.locationtech.jts.geom.util.GeometryTransformer
    public final CoordinateSequence transformCoordinates(CoordinateSequence coordinateSequence, Geometry geometry) {
        Coordinate[] coordinates = coordinateSequence.toCoordinateArray();
        PrecisionModel precisionModel = geometry.getPrecisionModel();
        LineSegment lineSegment = new LineSegment();
        CoordinateList coordinateList = new CoordinateList();
        int index = 0;
        while (true) {
            int length = coordinates.length;
            // Walks each consecutive pair of coordinates; the last coordinate is handled after the
            // loop.
            if (index >= length - 1) {
                break;
            }
            Coordinate coordinate = coordinates[index];
            lineSegment.p0 = coordinate;
            int next = index + 1;
            lineSegment.p1 = coordinates[next];
            // Only the segment's start is added here, with allowRepeated false, so a point equal
            // to the one before it is dropped and zero-length segments collapse.
            coordinateList.add(coordinate, false);
            double lineLength = lineSegment.getLength();
            // Example: a segment of length 25 with segmentLength 10 gives 25/10 = 2.5, truncated
            // to 2, plus 1 = 3 pieces, so points are added at 1/3 and 2/3 of the way. A segment of
            // length 9 gives 0 + 1 = 1 and gets no new points.
            int segmentCount = ((int) (lineLength / this.segmentLength)) + 1;
            if (segmentCount > 1) {
                double pieceLength = lineLength / segmentCount;
                for (int j = 1; j < segmentCount; j++) {
                    // (j * pieceLength) / lineLength equals j / segmentCount. Each new point is snapped to
                    // the geometry's precision model.
                    Coordinate pointAlong = lineSegment.pointAlong((j * pieceLength) / lineLength);
                    precisionModel.makePrecise(pointAlong);
                    coordinateList.add(pointAlong, false);
                }
            }
            index = next;
        }
        // The closing coordinate is appended once at the end; a ring's closing point equals its
        // first point but is not adjacent to it, so it is kept.
        coordinateList.add(coordinates[coordinates.length - 1], false);
        Coordinate[] coordinateArray = coordinateList.toCoordinateArray();
        // A line that collapses to a single point is turned into an empty one, since a JTS
        // LineString cannot hold exactly one coordinate.
        if ((geometry instanceof LineString) && coordinateArray.length == 1) {
            coordinateArray = new Coordinate[0];
        }
        return this.factory.getCoordinateSequenceFactory().create(coordinateArray);
    }

    @Override // org.locationtech.jts.geom.util.GeometryTransformer
    public final Geometry transformMultiPolygon(MultiPolygon multiPolygon, Geometry geometry) {
        return super.transformMultiPolygon(multiPolygon, geometry).buffer(0.0d);
    }

    @Override // org.locationtech.jts.geom.util.GeometryTransformer
    public final Geometry transformPolygon(Polygon polygon, Geometry geometry) {
        Geometry transformPolygon = super.transformPolygon(polygon, geometry);
        // Inside a multipolygon, buffering is left to transformMultiPolygon so it happens once
        // over all members.
        return geometry instanceof MultiPolygon ? transformPolygon : transformPolygon.buffer(0.0d);
    }
}

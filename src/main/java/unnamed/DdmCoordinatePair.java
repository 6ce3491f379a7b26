package unnamed;

import com.mapbox.geojson.Point;

import app.coordinates.DegreesMinutes;

/**
 * The latitude and longitude of one point in degrees and decimal minutes, as the DDM form edits
 * them.
 */
public final class DdmCoordinatePair {
    public final DegreesMinutes latitude = new DegreesMinutes();
    public final DegreesMinutes longitude = new DegreesMinutes();

    public final void setPoint(Point point) {
        latitude.setDecimal(point.latitude());
        longitude.setDecimal(point.longitude());
    }

    /**
     * For example, 122° 15' W gives -122.25.
     */
    public final Point toPoint() {
        return Point.fromLngLat(toDecimal(longitude), toDecimal(latitude));
    }

    private static double toDecimal(DegreesMinutes value) {
        double out = value.degrees + value.minutes / 60.0;
        if (value.negative) {
            out = -Math.abs(out);
        }
        return out;
    }
}

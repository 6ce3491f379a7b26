package unnamed;

import com.mapbox.geojson.Point;

import app.coordinates.DegreesMinutesSeconds;

/**
 * The latitude and longitude of one point in degrees, minutes and seconds, as the DMS form edits
 * them.
 */
public final class DmsCoordinatePair {
    public final DegreesMinutesSeconds latitude = new DegreesMinutesSeconds();
    public final DegreesMinutesSeconds longitude = new DegreesMinutesSeconds();

    public final void setPoint(Point point) {
        latitude.setDecimalDegrees(point.latitude());
        longitude.setDecimalDegrees(point.longitude());
    }

    public final Point toPoint() {
        return Point.fromLngLat(longitude.toDecimalDegrees(), latitude.toDecimalDegrees());
    }
}

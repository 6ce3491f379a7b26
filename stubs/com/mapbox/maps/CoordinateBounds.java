// Stand-in for the Mapbox Maps SDK v10 (not served here): a box given by its southwest and northeast corners; infinite bounds hold every point.
package com.mapbox.maps;

import com.mapbox.geojson.Point;
import java.util.Objects;

public final class CoordinateBounds implements java.io.Serializable {
    private final Point southwest;
    private final Point northeast;
    private final boolean infiniteBounds;

    public CoordinateBounds(Point southwest, Point northeast) { this(southwest, northeast, false); }
    public CoordinateBounds(Point southwest, Point northeast, boolean infiniteBounds) {
        this.southwest = southwest; this.northeast = northeast; this.infiniteBounds = infiniteBounds;
    }
    public static CoordinateBounds world() { return new CoordinateBounds(Point.fromLngLat(-180, -90), Point.fromLngLat(180, 90)); }
    public Point getSouthwest() { return southwest; }
    public Point getNortheast() { return northeast; }
    public boolean getInfiniteBounds() { return infiniteBounds; }
    public double north() { return northeast.latitude(); }
    public double south() { return southwest.latitude(); }
    public double east() { return northeast.longitude(); }
    public double west() { return southwest.longitude(); }
    public boolean isEmpty() { return !infiniteBounds && (north() <= south() || east() <= west()); }
    public boolean containsLatitude(double latitude) { return infiniteBounds || (latitude >= south() && latitude <= north()); }
    public boolean containsLongitude(double longitude) { return infiniteBounds || (longitude >= west() && longitude <= east()); }
    /**
     * The wrap flag is ignored in this stub, unlike the SDK, where it changes how longitudes are
     * tested.
     */
    public boolean contains(Point point, boolean wrappedCoordinates) { return containsLatitude(point.latitude()) && containsLongitude(point.longitude()); }
    @Override public boolean equals(Object other) {
        if (!(other instanceof CoordinateBounds)) return false;
        CoordinateBounds o = (CoordinateBounds) other;
        return Objects.equals(southwest, o.southwest) && Objects.equals(northeast, o.northeast) && infiniteBounds == o.infiniteBounds;
    }
    @Override public int hashCode() { return Objects.hash(southwest, northeast, infiniteBounds); }
    @Override public String toString() { return "[CoordinateBounds: southwest=" + southwest + ", northeast=" + northeast + ", infiniteBounds=" + infiniteBounds + "]"; }
}

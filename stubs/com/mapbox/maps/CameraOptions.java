// Stand-in for the Mapbox Maps SDK v10 (not served here): a camera to set; each field may be left unset (null).
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public final class CameraOptions {
    private final Point center; private final EdgeInsets padding; private final ScreenCoordinate anchor;
    private final Double zoom; private final Double bearing; private final Double pitch;

    private CameraOptions(Builder b) { center = b.center; padding = b.padding; anchor = b.anchor; zoom = b.zoom; bearing = b.bearing; pitch = b.pitch; }
    public Point getCenter() { return center; }
    public EdgeInsets getPadding() { return padding; }
    public ScreenCoordinate getAnchor() { return anchor; }
    public Double getZoom() { return zoom; }
    public Double getBearing() { return bearing; }
    public Double getPitch() { return pitch; }
    public Builder toBuilder() { return new Builder().center(center).padding(padding).anchor(anchor).zoom(zoom).bearing(bearing).pitch(pitch); }
    /**
     * Unlike the SDK's value class, this stub defines no equals or hashCode, so two options with
     * the same fields still compare by identity.
     */
    @Override public String toString() { return "CameraOptions(center=" + center + ", zoom=" + zoom + ", bearing=" + bearing + ", pitch=" + pitch + ", padding=" + padding + ")"; }

    public static final class Builder {
        private Point center; private EdgeInsets padding; private ScreenCoordinate anchor; private Double zoom; private Double bearing; private Double pitch;
        public Builder center(Point v) { center = v; return this; }
        public Builder padding(EdgeInsets v) { padding = v; return this; }
        public Builder anchor(ScreenCoordinate v) { anchor = v; return this; }
        public Builder zoom(Double v) { zoom = v; return this; }
        public Builder bearing(Double v) { bearing = v; return this; }
        public Builder pitch(Double v) { pitch = v; return this; }
        public CameraOptions build() { return new CameraOptions(this); }
    }
}

// Stand-in for the Mapbox Maps SDK v10 (not served here): the camera the map holds.
package com.mapbox.maps;

public final class CameraState {
    private final com.mapbox.geojson.Point center;
    private final EdgeInsets padding;
    private final double zoom;
    private final double bearing;
    private final double pitch;
    public CameraState(com.mapbox.geojson.Point center, EdgeInsets padding, double zoom, double bearing, double pitch) { this.center = center; this.padding = padding; this.zoom = zoom; this.bearing = bearing; this.pitch = pitch; }
    public com.mapbox.geojson.Point getCenter() { return center; }
    public EdgeInsets getPadding() { return padding; }
    public double getZoom() { return zoom; }
    public double getBearing() { return bearing; }
    public double getPitch() { return pitch; }
    @Override public boolean equals(Object other) { if (!(other instanceof CameraState)) return false; CameraState o = (CameraState) other; return java.util.Objects.equals(center, o.center) && java.util.Objects.equals(padding, o.padding) && java.util.Objects.equals(zoom, o.zoom) && java.util.Objects.equals(bearing, o.bearing) && java.util.Objects.equals(pitch, o.pitch); }
    @Override public int hashCode() { return java.util.Objects.hash(center, padding, zoom, bearing, pitch); }
    @Override public String toString() { return "[CameraState: " + "center=" + center + ", " + "padding=" + padding + ", " + "zoom=" + zoom + ", " + "bearing=" + bearing + ", " + "pitch=" + pitch + "]"; }
}

// Stand-in for the Mapbox Maps SDK v10 (not served here): the limits the camera is held to.
package com.mapbox.maps;

public final class CameraBounds {
    private final CoordinateBounds bounds;
    private final double maxZoom;
    private final double minZoom;
    private final double maxPitch;
    private final double minPitch;
    public CameraBounds(CoordinateBounds bounds, double maxZoom, double minZoom, double maxPitch, double minPitch) { this.bounds = bounds; this.maxZoom = maxZoom; this.minZoom = minZoom; this.maxPitch = maxPitch; this.minPitch = minPitch; }
    public CoordinateBounds getBounds() { return bounds; }
    public double getMaxZoom() { return maxZoom; }
    public double getMinZoom() { return minZoom; }
    public double getMaxPitch() { return maxPitch; }
    public double getMinPitch() { return minPitch; }
    @Override public boolean equals(Object other) { if (!(other instanceof CameraBounds)) return false; CameraBounds o = (CameraBounds) other; return java.util.Objects.equals(bounds, o.bounds) && java.util.Objects.equals(maxZoom, o.maxZoom) && java.util.Objects.equals(minZoom, o.minZoom) && java.util.Objects.equals(maxPitch, o.maxPitch) && java.util.Objects.equals(minPitch, o.minPitch); }
    @Override public int hashCode() { return java.util.Objects.hash(bounds, maxZoom, minZoom, maxPitch, minPitch); }
    @Override public String toString() { return "[CameraBounds: " + "bounds=" + bounds + ", " + "maxZoom=" + maxZoom + ", " + "minZoom=" + minZoom + ", " + "maxPitch=" + maxPitch + ", " + "minPitch=" + minPitch + "]"; }
}

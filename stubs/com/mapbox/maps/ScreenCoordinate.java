// Stand-in for the Mapbox Maps SDK v10 (not served here): a point on the screen in pixels.
package com.mapbox.maps;

public final class ScreenCoordinate {
    private final double x;
    private final double y;
    public ScreenCoordinate(double x, double y) { this.x = x; this.y = y; }
    public double getX() { return x; }
    public double getY() { return y; }
    @Override public boolean equals(Object other) { if (!(other instanceof ScreenCoordinate)) return false; ScreenCoordinate o = (ScreenCoordinate) other; return java.util.Objects.equals(x, o.x) && java.util.Objects.equals(y, o.y); }
    @Override public int hashCode() { return java.util.Objects.hash(x, y); }
    @Override public String toString() { return "[ScreenCoordinate: " + "x=" + x + ", " + "y=" + y + "]"; }
}

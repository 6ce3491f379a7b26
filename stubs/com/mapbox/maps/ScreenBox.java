// Stand-in for the Mapbox Maps SDK v10 (not served here): a box on the screen.
package com.mapbox.maps;

public final class ScreenBox {
    private final ScreenCoordinate min;
    private final ScreenCoordinate max;
    public ScreenBox(ScreenCoordinate min, ScreenCoordinate max) { this.min = min; this.max = max; }
    public ScreenCoordinate getMin() { return min; }
    public ScreenCoordinate getMax() { return max; }
    @Override public boolean equals(Object other) { if (!(other instanceof ScreenBox)) return false; ScreenBox o = (ScreenBox) other; return java.util.Objects.equals(min, o.min) && java.util.Objects.equals(max, o.max); }
    @Override public int hashCode() { return java.util.Objects.hash(min, max); }
    @Override public String toString() { return "[ScreenBox: " + "min=" + min + ", " + "max=" + max + "]"; }
}

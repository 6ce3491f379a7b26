// Stand-in for the Mapbox Maps SDK v10 (not served here): padding on four sides.
package com.mapbox.maps;

public final class EdgeInsets {
    private final double top;
    private final double left;
    private final double bottom;
    private final double right;
    public EdgeInsets(double top, double left, double bottom, double right) { this.top = top; this.left = left; this.bottom = bottom; this.right = right; }
    public double getTop() { return top; }
    public double getLeft() { return left; }
    public double getBottom() { return bottom; }
    public double getRight() { return right; }
    @Override public boolean equals(Object other) { if (!(other instanceof EdgeInsets)) return false; EdgeInsets o = (EdgeInsets) other; return java.util.Objects.equals(top, o.top) && java.util.Objects.equals(left, o.left) && java.util.Objects.equals(bottom, o.bottom) && java.util.Objects.equals(right, o.right); }
    @Override public int hashCode() { return java.util.Objects.hash(top, left, bottom, right); }
    @Override public String toString() { return "[EdgeInsets: " + "top=" + top + ", " + "left=" + left + ", " + "bottom=" + bottom + ", " + "right=" + right + "]"; }
}

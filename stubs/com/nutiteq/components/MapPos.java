// Stand-in for the Nutiteq map SDK 2.x (not served here): a map position (x, y, z).
package com.nutiteq.components;

public final class MapPos {
    public final double x, y, z;
    public MapPos(double x, double y) { this(x, y, 0); }
    public MapPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    @Override public boolean equals(Object o) { return o instanceof MapPos && ((MapPos) o).x == x && ((MapPos) o).y == y && ((MapPos) o).z == z; }
    @Override public int hashCode() { return Double.hashCode(x) * 31 * 31 + Double.hashCode(y) * 31 + Double.hashCode(z); }
    @Override public String toString() { return "MapPos [x=" + x + ", y=" + y + ", z=" + z + "]"; }
}

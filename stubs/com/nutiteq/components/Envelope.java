// Stand-in for the Nutiteq map SDK 2.x (not served here): an axis-aligned box.
package com.nutiteq.components;

public final class Envelope {
    private final double minX, maxX, minY, maxY;
    public Envelope(double minX, double maxX, double minY, double maxY) { this.minX = minX; this.maxX = maxX; this.minY = minY; this.maxY = maxY; }
    public double getMinX() { return minX; }
    public double getMaxX() { return maxX; }
    public double getMinY() { return minY; }
    public double getMaxY() { return maxY; }
    public boolean contains(MapPos p) { return p.x >= minX && p.x <= maxX && p.y >= minY && p.y <= maxY; }
}

// Stand-in for the Nutiteq map SDK 2.x (not served here): a box by its edges.
package com.nutiteq.components;

public final class Bounds {
    public final double left, top, right, bottom;
    public Bounds(double left, double top, double right, double bottom) { this.left = left; this.top = top; this.right = right; this.bottom = bottom; }
    public double getWidth() { return right - left; }
    public double getHeight() { return Math.abs(top - bottom); }
}

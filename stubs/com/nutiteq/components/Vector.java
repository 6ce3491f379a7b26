// Stand-in for the Nutiteq map SDK 2.x (not served here): a 3D vector.
package com.nutiteq.components;

public final class Vector {
    public final double x, y, z;
    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getLength() { return Math.sqrt(x * x + y * y + z * z); }
}

// Stand-in for the Mapbox Maps SDK v10 (not served here): a tile address (zoom, x, y).
package com.mapbox.maps;

public final class CanonicalTileID {
    private final byte z;
    private final int x;
    private final int y;
    public CanonicalTileID(byte z, int x, int y) { this.z = z; this.x = x; this.y = y; }
    public byte getZ() { return z; }
    public int getX() { return x; }
    public int getY() { return y; }
    @Override public boolean equals(Object other) { if (!(other instanceof CanonicalTileID)) return false; CanonicalTileID o = (CanonicalTileID) other; return java.util.Objects.equals(z, o.z) && java.util.Objects.equals(x, o.x) && java.util.Objects.equals(y, o.y); }
    @Override public int hashCode() { return java.util.Objects.hash(z, x, y); }
    @Override public String toString() { return "[CanonicalTileID: " + "z=" + z + ", " + "x=" + x + ", " + "y=" + y + "]"; }
    public CanonicalTileID(int z, int x, int y) { this((byte) z, x, y); }
}

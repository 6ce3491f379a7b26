// Stand-in for the Nutiteq map SDK 2.x (not served here): a tile address with its id.
package com.nutiteq.components;

public class MapTile {
    public final int x, y, zoom;
    public final long id;
    public MapTile(int x, int y, int zoom, long id) { this.x = x; this.y = y; this.zoom = zoom; this.id = id; }
    @Override public String toString() { return "MapTile [x=" + x + ", y=" + y + ", zoom=" + zoom + "]"; }
}

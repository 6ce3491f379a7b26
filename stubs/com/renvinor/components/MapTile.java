// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a tile address with its id.
package com.renvinor.components;

public class MapTile {
    public final int x, y, zoom;
    public final long id;
    public MapTile(int x, int y, int zoom, long id) { this.x = x; this.y = y; this.zoom = zoom; this.id = id; }
    @Override public String toString() { return "MapTile [x=" + x + ", y=" + y + ", zoom=" + zoom + "]"; }
}

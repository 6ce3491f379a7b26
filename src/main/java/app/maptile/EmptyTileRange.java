/*
 * Empty TileSet: contains always answers false, tileCount is zero, and iteration yields nothing.
 */
package app.maptile;

import java.util.Collections;
import java.util.Iterator;

/** TileSet with no members. */
public final class EmptyTileRange implements TileSet {
    @Override
    public boolean contains(MapTile mapTile) {
        return false;
    }

    @Override
    public long tileCount() {
        return 0;
    }

    @Override
    public Iterator<MapTile> iterator() {
        return Collections.emptyIterator();
    }
}

package app.maptile;

import java.util.Iterator;

import iteration.DownloadStatusFactory;

/** TileSet with no members. */
public final class EmptyTileRange implements TileSet {
    @Override
    public boolean contains(MapTile mapTile) {
        // Consistent with tileCount() being 0: no tile is ever a member.
        return false;
    }

    @Override
    public long tileCount() {
        return 0;
    }

    @Override
    public Iterator<MapTile> iterator() {
        return new DownloadStatusFactory(1);
    }
}

package unnamed;

import com.dalsatix.maps.maptile.MapTile;
import com.dalsatix.maps.maptile.MapTileKeyListRange;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;

/**
 * Walks the JSON tile keys of a MapTileKeyListRange and turns each into a MapTile of its cache key.
 */
public final class TileKeyIterator implements Iterator<MapTile> {
    public final MapTileKeyListRange range;
    public final int type;
    public final Iterator<JsonNode> keys;

    public TileKeyIterator(MapTileKeyListRange range, int type, Iterator<JsonNode> keys) {
        this.range = range;
        this.type = type;
        this.keys = keys;
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public MapTile next() {
        return range.tileUtil.mapTileFromTileKey(keys.next().longValue(), range.cacheKey);
    }
}

package iteration;

import app.maptile.JsonTileSet;
import app.maptile.MapTile;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;

/**
 * Walks the tiles of a {@link JsonTileSet}, one tile per element. An element is an [x, y, zoom]
 * array or a tile key in the layout of TileUtil.tileKeyFromXYZ: x in bits 28-55, y in bits 0-27,
 * zoom from bit 56.
 */
public final class JsonTileIterator implements Iterator<MapTile> {
    public final JsonTileSet owner;
    public final Iterator<JsonNode> elements;

    public JsonTileIterator(JsonTileSet owner, Iterator<JsonNode> elements) {
        this.owner = owner;
        this.elements = elements;
    }

    @Override
    public boolean hasNext() {
        return elements.hasNext();
    }

    @Override
    public MapTile next() {
        JsonNode element = elements.next();
        // A track's download lists each tile as [x, y, zoom] (MapDownloadCreationUtils.saveDownloads).
        if (element.isArray()) {
            return new MapTile(owner.sourceId, element.get(0).asInt(), element.get(1).asInt(), element.get(2).asInt());
        }
        long tileKey = element.asLong();
        return new MapTile(
                owner.sourceId,
                (int) ((tileKey >> 28) & 0xFFFFFFFL),
                (int) (tileKey & 0xFFFFFFFL),
                (int) (tileKey >> 56));
    }
}

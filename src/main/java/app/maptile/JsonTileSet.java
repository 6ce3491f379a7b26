/*
 * Treats each element of a JSON node as one map tile. Iteration wraps the node's element iterator
 * in a JsonTileIterator. The count is the node's size. Membership is a linear scan over a fresh
 * iteration.
 */
package app.maptile;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;

import iteration.JsonTileIterator;

import com.dalsatix.util.TileUtil;

/** TileSet whose tiles are the elements of a JSON node. */
public final class JsonTileSet implements TileSet {

    public final JsonNode features;

    public final String sourceId;

    /**
     * Only the node and the source id are kept.
     */
    public JsonTileSet(TileUtil tileUtil, JsonNode jsonFiles, String sourceId) {
        this.features = jsonFiles;
        this.sourceId = sourceId;
    }

    @Override
    public boolean contains(final MapTile mapTile) {
        // Each call builds a new iterator and compares every produced tile with equals until a
        // match. The loop tests the wrapped element iterator's hasNext directly. Cost grows with
        // the number of elements.
        for (final JsonTileIterator it = (JsonTileIterator) iterator();
                ((Iterator) it.elements).hasNext(); ) {
            if (it.next().equals(mapTile)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long tileCount() {
        // For an array node this is the element count, with no iteration needed.
        return this.features.size();
    }

    @Override
    public Iterator<MapTile> iterator() {
        // A fresh element iterator per call, so separate iterations do not share position.
        return new JsonTileIterator(this, this.features.elements());
    }
}

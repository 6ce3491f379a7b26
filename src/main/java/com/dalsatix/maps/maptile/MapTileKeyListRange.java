/*
 * Represents a download area as an explicit list of tile keys held in a Jackson JSON array, which
 * fromFile can load from disk. tileCount is the length of the array. Iteration hands the array's
 * element iterator to TileKeyIterator, which turns the keys into tiles. contains scans those tiles
 * one by one using equals, so each lookup costs time in proportion to the length of the list.
 */
package com.dalsatix.maps.maptile;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.util.TileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

import unnamed.TileKeyIterator;

public class MapTileKeyListRange implements MapTileRange {
    public final JsonNode tileKeys;
    public final String cacheKey;
    public final TileUtil tileUtil;

    /**
     * Parses the whole file into memory; a root that is not a JSON array is rejected with
     * IllegalArgumentException.
     */
    public static MapTileKeyListRange fromFile(TileUtil tileUtil, File file, String cacheKey)
            throws FileNotFoundException, IOException {
        var mapper = new ObjectMapper();
        var br = new BufferedReader(new FileReader(file));
        var rootNode = mapper.readTree(br);
        if (!rootNode.isArray()) {
            throw new IllegalArgumentException("rootNode must be an array");
        }
        return new MapTileKeyListRange(tileUtil, rootNode, cacheKey);
    }

    public MapTileKeyListRange(TileUtil tileUtil, JsonNode tileKeys, String cacheKey) {
        this.tileKeys = tileKeys;
        this.cacheKey = cacheKey;
        this.tileUtil = tileUtil;
    }

    @Override
    public long tileCount() {
        // For the array root that fromFile requires, size() is the number of keys.
        return tileKeys.size();
    }

    @NonNull @Override
    public Iterator<MapTile> iterator() {
        var iterator = tileKeys.elements();
        return new TileKeyIterator(this, 0, iterator);
    }

    @Override
    public boolean contains(MapTile mapTile) {
        // Linear scan that stops at the first tile equal to the one requested and returns false
        // once the keys run out.
        var it = this.iterator();
        while (it.hasNext()) {
            if (it.next().equals(mapTile)) {
                return true;
            }
        }
        return false;
    }
}

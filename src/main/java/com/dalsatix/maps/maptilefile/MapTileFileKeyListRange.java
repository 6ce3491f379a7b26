/*
 * Holds a range whose tiles come from a JSON array of numeric tile keys read from a file. Each key
 * is decoded into a MapTileFile by TileUtil, tagged with the cache key, only when iterated, so the
 * tree is kept and re-read rather than turned into tiles up front.
 */
package com.dalsatix.maps.maptilefile;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.util.TileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

public class MapTileFileKeyListRange 
    implements MapTileFileRange {
    private JsonNode rootNode;
    private String cacheKey;

    private MapTileFileKeyListRange(JsonNode rootNode, String cacheKey) {
        this.rootNode = rootNode;
        this.cacheKey = cacheKey;
    }

    /**
     * Parses the whole file into memory; the reader is closed before the array check, so a
     * non-array root fails with IllegalArgumentException after the file is released.
     */
    public static MapTileFileKeyListRange fromFile(File file, String cacheKey) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        JsonNode rootNode;
        try (BufferedReader fileReader = new BufferedReader(new FileReader(file))) {
            rootNode = mapper.readTree(fileReader);
        }
        if (!rootNode.isArray()) {
            throw new IllegalArgumentException("rootNode must be an array");
        }

        return new MapTileFileKeyListRange(rootNode, cacheKey);
    }

    @Override
    public Iterator<MapTileFile> iterator() {
        // A fresh element iterator per call lets several iterations run independently over the
        // same tree.
        final Iterator<JsonNode> elements = rootNode.elements();
        return new Iterator<MapTileFile>() {

            @Override
            public boolean hasNext() {
                return elements.hasNext();
            }

            @Override
            public MapTileFile next() {
                return TileUtil.mapTileFileFromTileKey(
                        elements.next().longValue(),
                        cacheKey);
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public boolean contains(MapTileFile tile) {
        // Decodes and compares every key in turn, so the cost grows with the length of the list.
        for (MapTileFile mapTile : this) {
            if (mapTile.equals(tile)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int tileCount() {
        // Counts array elements, so a key listed twice is counted twice.
        return rootNode.size();
    }
}

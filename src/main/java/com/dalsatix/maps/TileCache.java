/*
 * Declares the tile store for a map source: per-tile lookup, read, write and delete by x, y, z,
 * range delete, count, metadata and an initialize/deinitialize lifecycle.
 */
package com.dalsatix.maps;

import java.util.Map;

import app.maptile.TileRange;

public interface TileCache {

    boolean contains(int x, int y, int z);

    boolean containsOrNull(int x, int y, int z);

    byte[] getTileImg(int x, int y, int z);

    void cache(int x, int y, int z, byte[] bytes);

    void delete(int x, int y, int z);

    int deleteRange(TileRange range);

    int getTileCount();

    Map<String,String> getMetadata();

    boolean isReady();

    void initialize();

    void deinitialize();
}

package com.dalsatix.maps;

import com.nutiteq.components.MapTile;

import java.util.Iterator;

/**
 * Tile store addressed by zoom level, column and row. Callers prepare it with initialize and
 * release it with deinitialize.
 */
public interface LocalCache {

    /**
     * Prepares the cache for operation
     */
    public void initialize();

    /**
     * Prepare the cache for destruction
     */
    public void deinitialize();

    /**
     * Caches a tile.
     *
     * @param zoom zoom level of tile
     * @param x column id of tile
     * @param y row id of tile
     * @param data image data, may be empty
     */
    public void cache(int zoom, int x, int y, byte[] data);

    /**
     * Retrieves the tile image data from the cache
     *
     * @param zoom zoom level of tile
     * @param x column id of tile
     * @param y row id of tile
     * @return image data
     */
    public byte[] getTileImg(int zoom, int x, int y);

    /**
     * Deletes a tile
     *
     * @param zoom zoom level of tile
     * @param x column id of tile
     * @param y row id of tile
     */
    public void delete(int zoom, int x, int y);

    /**
     * Check that this cache has a tile for the provided parameters
     *
     * @param zoom zoom level of tile
     * @param x column id of tile
     * @param y row id of tile
     * @return true if a tile for this zoom level and x/y coord is present
     */
    public boolean contains(int zoom, int x, int y);

    /**
     * Check that this cache has a tile for the provided parameters
     *
     * @param zoom zoom level of tile
     * @param x column id of tile
     * @param y row id of tile
     *
     * @return true if a tile for this zoom, x/y coord is present, false otherwise
     */
    public boolean containsOrNull(int zoom, int x, int y);

    /**
     * Check that the cache is ready to accept new tiles.
     *
     * @return true if the cache is available for insertions
     */
    public boolean isReady();

    /**
     * Allows iteration through each of the tiles stored in the cache
     *
     * @return an iterator of the stored tiles
     */
    public Iterator<MapTile> iterator();

    /**
     * Check if the cache is writable
     *
     * @return true if the cache is writable
     */
    public boolean isWritable();

    /**
     * Set whether the cache is writable.
     *
     * @param writable the new state
     */
    public void setWritable(boolean writable);
}

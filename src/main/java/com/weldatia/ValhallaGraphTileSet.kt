/*
 * Collects graph tiles in the order they are added, keeps duplicates, and exposes them through the
 * List-typed tiles property.
 */
package com.weldatia

class ValhallaGraphTileSet {
    private val mutableTiles: MutableList<ValhallaGraphTile> = ArrayList()
    val tiles: List<ValhallaGraphTile>
        get() = mutableTiles

    fun addTile(tile: ValhallaGraphTile) {
        mutableTiles.add(tile)
    }
}

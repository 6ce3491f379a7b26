/*
 * Estimates the storage size of the routing graph tiles inside a bounding box by counting the
 * tiles at each hierarchy level and giving every level a fixed size per tile.
 */
package com.dalsatix.mapviews.behaviors

class TileSetSizeCalculator(
    private val owner: WaypointCallback,
    private val left: Float,
    private val bottom: Float,
    private val right: Float,
    private val top: Float,
) {
    /**
     * For example, 2 level-0 tiles and 5 level-2 tiles give 2 × 3,072,000 + 5 × 1,024,000 =
     * 11,264,000 bytes, and 11,264,000 / 1024 = 11,000 is returned.
     */
    suspend fun calculate(): Long {
        val valhallaJni = owner.valhallaJniProvider.value
        val valhallaGraphTileSet = valhallaJni.fullTileSetWithBoundingBox(
            left, bottom, right, top,
        )
        var approxSizeMb: Long = 0
        val levelCounts = mutableMapOf<Int, Int>()
        valhallaGraphTileSet.tiles.forEach {
            levelCounts[it.level] = (levelCounts[it.level] ?: 0) + 1
        }
        tilesPerLevel@ for ((level, count) in levelCounts) {
            // Approximate size of a single tile per hierarchy level; other levels count as zero
            val sizeBytes = when (level) {
                0 -> 3L * 1000 * 1024
                1 -> 2L * 1000 * 1024
                2 -> 1L * 1000 * 1024
                else -> continue@tilesPerLevel
            } * count
            approxSizeMb += sizeBytes
        }
        // Integer division drops any remainder.
        return approxSizeMb / 1024
    }
}

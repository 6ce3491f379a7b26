/*
 * Immutable tile key made of a cache key, x, y and zoom, with value equality over all four fields,
 * so equal tiles act as the same map or set key.
 */
package app.maptile

/** Container for tile properties. */
class MapTile(
    val cacheKey: String?,
    val tileX: Int,
    val tileY: Int,
    val zoom: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MapTile

        if (cacheKey != other.cacheKey) return false
        if (tileX != other.tileX) return false
        if (tileY != other.tileY) return false
        if (zoom != other.zoom) return false

        return true
    }

    /**
     * Fields are hashed in order with multiplier 31 and a null cacheKey counts as 0, so (null, 1,
     * 2, 3) gives (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = cacheKey?.hashCode() ?: 0
        result = 31 * result + tileX
        result = 31 * result + tileY
        result = 31 * result + zoom
        return result
    }

    override fun toString(): String {
        return "MapTile(cacheKey=$cacheKey, x=$tileX, y=$tileY, zoom=$zoom)"
    }
}

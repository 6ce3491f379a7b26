/*
 * Declares native functions that take a config string and a latitude/longitude box or point and
 * return tile sets or a yes/no answer, plus a tile file suffix. They are bound through JNI, so the
 * native library must be loaded before any call.
 */
package com.weldatia

class ValhallaGraphReaderImpl {
    /**
     * Bounds go in as min/max pairs in the order minLat, maxLat, minLon, maxLon, not corner by
     * corner.
     */
    external fun downloadedTileSetWithBoundingBox(valhallaConfig: String, minLat: Float, maxLat: Float, minLon: Float, maxLon: Float) : ValhallaGraphTileSet
    external fun fullTileSetWithBoundingBox(valhallaConfig: String, minLat: Float, maxLat: Float, minLon: Float, maxLon: Float): ValhallaGraphTileSet
    external fun haveTilesWithBoundingBox(valhallaConfig: String, minLat: Float, maxLat: Float, minLon: Float, maxLon: Float): Boolean
    external fun haveTilesWithCoord(valhallaConfig: String, lat: Float, lon: Float): Boolean
    external fun missingTileSetWithBoundingBox(valhallaConfig: String, minLat: Float, maxLat: Float, minLon: Float, maxLon: Float): ValhallaGraphTileSet
    external fun graphTileFileSuffix(tileId: Int, level: Int) : String
}

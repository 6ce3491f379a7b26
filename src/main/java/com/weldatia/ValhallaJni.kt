/*
 * Kotlin front end to the native valhallawrap library, which it loads when an instance is
 * constructed. It forwards two kinds of requests: tile queries over a latitude/longitude bounding
 * box go to the graph reader, and route-to-directions requests go to the routing helper. Every
 * forwarded call except graphTileFileSuffix passes the config string given at construction. Each
 * suspend method moves its blocking native call onto Dispatchers.IO, so a coroutine on the main
 * thread can call it.
 */
package com.weldatia

import android.content.res.AssetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValhallaJni(internal val valhallaConfig: String) {
    private val graphReaderImpl = ValhallaGraphReaderImpl()
    internal val routingImpl = ValhallaRoutingImpl()

    init {
        // The library loads here, after both helper fields have been initialised and before any
        // native call can be made through this instance.
        System.loadLibrary("valhallawrap")
    }

    private external fun loadValhallaConfig(assetManager: AssetManager): String
    suspend fun fullTileSetWithBoundingBox(
        minLat: Float,
        maxLat: Float,
        minLon: Float,
        maxLon: Float
    ): ValhallaGraphTileSet = withContext(Dispatchers.IO) {
        // The bounds are passed in the order minLat, maxLat, minLon, maxLon, matching this
        // method's parameter order.
        graphReaderImpl.fullTileSetWithBoundingBox(
            valhallaConfig,
            minLat,
            maxLat,
            minLon,
            maxLon
        )
    }

    suspend fun missingTileSetWithBoundingBox(
        minLat: Float,
        maxLat: Float,
        minLon: Float,
        maxLon: Float
    ): ValhallaGraphTileSet = withContext(Dispatchers.IO) {
        graphReaderImpl.missingTileSetWithBoundingBox(
            valhallaConfig,
            minLat,
            maxLat,
            minLon,
            maxLon
        )
    }

    suspend fun downloadedTileSetWithBoundingBox(
        minLat: Float,
        maxLat: Float,
        minLon: Float,
        maxLon: Float
    ): ValhallaGraphTileSet = withContext(Dispatchers.IO) {
        graphReaderImpl.downloadedTileSetWithBoundingBox(
            valhallaConfig,
            minLat,
            maxLat,
            minLon,
            maxLon
        )
    }

    suspend fun haveTilesWithBoundingBox(
        minLat: Float,
        maxLat: Float,
        minLon: Float,
        maxLon: Float
    ): Boolean = withContext(Dispatchers.IO) {
        // Returns a single Boolean for the box instead of building a tile set.
        graphReaderImpl.haveTilesWithBoundingBox(
            valhallaConfig,
            minLat,
            maxLat,
            minLon,
            maxLon
        )
    }

    suspend fun haveTilesWithCoord(lat: Float, lon: Float): Boolean =
        withContext(Dispatchers.IO) {
            graphReaderImpl.haveTilesWithCoord(
                valhallaConfig,
                lat,
                lon
            )
        }

    suspend fun generateDirectionsForRoute(routeString: String): String =
        withContext(Dispatchers.IO) {
            routingImpl.generateDirectionsForRoute(
                valhallaConfig,
                routeString
            )
        }

    /**
     * Returns the file suffix of the graph tile with the given id and level.
     */
    fun graphTileFileSuffix(tileId: Int, level: Int): String {
        // Runs synchronously on the caller's thread and does not use valhallaConfig.
        return graphReaderImpl.graphTileFileSuffix(tileId, level)
    }
}

/*
 * Computes a route segment between two points on the device through a Valhalla JNI binding. It
 * returns null when local tiles do not cover either point, when no directions come back, or when
 * the result cannot be parsed. An unsupported routing mode throws instead of returning null.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Point
import com.mapzen.valhalla.Route
import com.dalsatix.util.LogUtil
import com.weldatia.ValhallaJni
import javax.inject.Inject

class OfflineRouteCalculator @Inject constructor() {

    /**
     * Read through value only inside calculateSegment, so the JNI binding is first resolved when a
     * segment is requested.
     */
    @Inject
    lateinit var valhallaJniProvider: Lazy<ValhallaJni>

    suspend fun calculateSegment(
        startPoint: Point,
        endPoint: Point,
        routingMode: RoutingMode,
    ): Route? {
        val valhallaJni = valhallaJniProvider.value
        // The mode is resolved before the tile check, so an unsupported mode throws even when
        // tiles are missing.
        val mode = when(routingMode) {
            RoutingMode.BICYCLE -> "bicycle"
            RoutingMode.CAR -> "auto"
            RoutingMode.PEDESTRIAN -> "pedestrian"
            else -> throw IllegalArgumentException("Invalid routing mode; use point to point routing.")
        }
        // The pedestrian options block is sent with every costing, not only pedestrian.
        val request = "{\"costing\":\"$mode\",\"costing_options\":{\"pedestrian\":{\"max_hiking_difficulty\": 6}},\"locations\":[{\"lat\":${startPoint.latitude()},\"lon\":${startPoint.longitude()}},{\"lat\":${endPoint.latitude()},\"lon\":${endPoint.longitude()}}]}"

        // Coordinates are narrowed to Float for the tile check, while the request string keeps
        // full Double precision.
        val haveStartTiles = valhallaJni.haveTilesWithCoord(startPoint.latitude().toFloat(), startPoint.longitude().toFloat())
        val haveEndTiles =  valhallaJni.haveTilesWithCoord(endPoint.latitude().toFloat(), endPoint.longitude().toFloat())
        if (!haveStartTiles || !haveEndTiles) {
            return null
        }

        val rawRoute = valhallaJni.generateDirectionsForRoute(request)
        if (rawRoute == null) return null

        // A parse failure is logged and turned into null, so callers see it the same way as
        // missing tiles.
        return try {
            Route(rawRoute)
        } catch (e: Exception) {
            logger.warn("Could not parse route from valhalla result: ${e.message}")
            null
        }
    }


    companion object {
        val logger = LogUtil.getLogger(OfflineRouteCalculator::class.java)
    }

}

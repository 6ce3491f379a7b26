/*
 * Requests an offline route between two points from Valhalla through JNI. It builds a JSON request
 * for the chosen mode and checks that tiles exist at both ends. It then parses the result into a
 * Route, returning null when tiles are missing, there is no result, or parsing fails.
 * valhallaJniProvider must be assigned before the first call.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Point
import com.mapzen.valhalla.Route
import com.weldatia.ValhallaJni
import org.slf4j.LoggerFactory

class ValhallaRouteRequester {

  lateinit var valhallaJniProvider: Lazy<ValhallaJni>

  suspend fun requestRoute(start: Point, end: Point, profile: RoutingMode): Route? {
    // Reading value initializes the Lazy on first use.
    val valhallaJni = valhallaJniProvider.value
    // Only pedestrian, bicycle and car map to a costing; any other mode throws.
    val valhallaType = when (profile) {
      RoutingMode.PEDESTRIAN -> "pedestrian"
      RoutingMode.BICYCLE -> "bicycle"
      RoutingMode.CAR -> "auto"
      else -> throw IllegalArgumentException("Invalid routing mode; use point to point routing.")
    }

    // The pedestrian costing options are sent whatever the chosen costing is.
    val req = """{"costing":"$valhallaType","costing_options":{"pedestrian":{"max_hiking_difficulty": 6}},"locations":[{"lat":${start.latitude()},"lon":${start.longitude()}},{"lat":${end.latitude()},"lon":${end.longitude()}}]}"""
    val startHaveTiles = valhallaJni.haveTilesWithCoord(
      start.latitude().toFloat(), start.longitude().toFloat()
    )
    val endHaveTiles = valhallaJni.haveTilesWithCoord(
      end.latitude().toFloat(), end.longitude().toFloat()
    )

    // Both ends of the route need offline routing tiles.
    if (!startHaveTiles || !endHaveTiles) {
      return null
    }

    val valhallaResult = valhallaJni.generateDirectionsForRoute(req)
    if (valhallaResult != null) {
      return try {
        Route(valhallaResult)
      } catch (e: Exception) {
        LOGGER.warn("Could not parse route from valhalla result: ${e.message}")
        null
      }
    }

    return null
  }

  private companion object {
    private val LOGGER = LoggerFactory.getLogger(ValhallaRouteRequester::class.java)
  }
}

/*
 * Computes offline routes for planning segments with the Valhalla native library and writes the
 * result back into each segment. doInBackground builds a Valhalla JSON request per segment and
 * checks that local tiles cover both endpoints. It then asks for directions and keeps the
 * simplified route only when RouteCalculatorUtil judges it within tolerance. Missing tiles, a null
 * response or an out-of-tolerance shape all fall back to useDirectLine. Segments are mutated in
 * place, and valhallaJni must be injected before the first call.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Point
import com.dalsatix.directions.TrackDirectionData
import com.weldatia.ValhallaJni
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class OfflineRouteCalculatorAsyncTask @Inject constructor() {
    @Inject
    lateinit var valhallaJni: ValhallaJni

    /**
     * Get the Valhalla costing mode for the segment's routing mode.
     */
    @Throws(IllegalArgumentException::class)
    private fun routingMode(lineSegment: RoutePlanningLineSegment): String {
        // Any other mode throws, and the exception escapes doInBackground for the whole batch.
        when (lineSegment.routePlanningMode) {
            RoutePlanningMode.PEDESTRIAN -> return "pedestrian"
            RoutePlanningMode.BICYCLE -> return "bicycle"
            RoutePlanningMode.CAR -> return "auto"
            else -> {}
        }
        throw IllegalArgumentException("Invalid routing mode; use point to point routing.")
    }

    suspend fun doInBackground(vararg params: RoutePlanningLineSegment): List<RoutePlanningLineSegment> =
        withContext(Dispatchers.IO) {
            // Null segments are dropped. Each async is awaited inside map before the next starts,
            // so segments run one at a time and the result keeps input order.
            params
                .filterNotNull()
                .map { lineSegment ->
                    async(Dispatchers.IO) {
                        val fromPoint = lineSegment.startPoint
                        val toPoint = lineSegment.endPoint

                        val json = StringBuilder()
                        json.append("{")
                        json.append("\"costing\":\"").append(routingMode(lineSegment)).append("\",")
                        // The pedestrian options are sent for every costing mode, including
                        // bicycle and auto.
                        json.append("\"costing_options\":{\"pedestrian\":{\"max_hiking_difficulty\": 6}},")
                        // Start comes first, then end, so start (47.1, 8.5) yields
                        // {"lat":47.1,"lon":8.5} as the first location.
                        json.append("\"locations\":[{")
                        json.append("\"lat\":").append(fromPoint.latitude())
                            .append(",\"lon\":").append(fromPoint.longitude())
                        json.append("},{")
                        json.append("\"lat\":").append(toPoint.latitude())
                            .append(",\"lon\":").append(toPoint.longitude())
                        json.append("}]")
                        json.append("}")

                        // Tile lookup uses coordinates narrowed to Float, while the request keeps
                        // the full Double values.
                        val hasTilesForStart = valhallaJni.haveTilesWithCoord(
                            fromPoint.latitude().toFloat(),
                            fromPoint.longitude().toFloat(),
                        )
                        val hasTilesForEnd = valhallaJni.haveTilesWithCoord(
                            toPoint.latitude().toFloat(),
                            toPoint.longitude().toFloat(),
                        )

                        if (!hasTilesForStart || !hasTilesForEnd) {
                            // no tiles available where points are
                            lineSegment.useDirectLine()
                            return@async lineSegment
                        }

                        val response = valhallaJni.generateDirectionsForRoute(json.toString())
                        if (response != null) {
                            val getDirResponse = TrackDirectionData.fromJson(response)
                            val raw = mutableListOf<Point>()
                            // With two locations Valhalla returns a single leg, so only leg 0
                            // carries the shape.
                            getDirResponse.trip.legs.get(0).shapePoints.forEach { p ->
                                raw.add(Point.fromLngLat(p.longitude(), p.latitude()))
                            }
                            // Check if route is within tolerances
                            val withinTolerance = RouteCalculatorUtil.isRouteWithinTolerances(lineSegment, raw)
                            if (withinTolerance) {
                                val r = RouteCalculatorUtil.simplifyPoints(raw)
                                // The route is set to the simplified points, and the second
                                // argument is always empty here.
                                lineSegment.setRoute(r, emptyList())
                            } else {
                                // Route is not within tolerances
                                lineSegment.useDirectLine()
                            }
                        } else {
                            lineSegment.useDirectLine()
                        }

                        lineSegment
                    }.await()
                }
        }

    fun cancelSegment(id: Long): Boolean {
        return false
    }
}

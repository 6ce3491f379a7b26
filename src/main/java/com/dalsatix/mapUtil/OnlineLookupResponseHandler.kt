/*
 * Turns an elevation service reply into Points and passes them to an ElevationCallback. A reply
 * may be a GeoJSON Feature or a bare geometry of type LineString or Point, and each coordinate
 * array becomes one Point. Accepted points go through transform and are delivered on the main
 * thread through lookup.app.runOnMainThread. HTTP failures, malformed bodies and out-of-range
 * altitudes instead call the callback directly with an empty list and ElevationSource.NONE.
 */
package com.dalsatix.mapUtil

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.mapbox.geojson.Point
import com.dalsatix.locations.ElevationSource
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.HttpUtils
import unnamed.ActionRunnable

class OnlineLookupResponseHandler(
        val callback: ElevationCallback,
        val lookup: ElevationLookup,
        val transform: (List<Point>) -> List<Point>
) : HttpUtils.ResponseHandler<JsonNode> {
    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
        ElevationLookup.logger.error("Elevation lookup failed: httpCode=$httpCode errorCode=$errorCode")
        callback.response(emptyList(), ElevationSource.NONE)
    }

    override fun success(httpCode: Int, responseBody: String, result: JsonNode?) {
        // A Feature holds its geometry under "geometry". Without that key, the node itself is read
        // as the geometry.
        val resultObj = if (result != null) result.get("geometry") ?: result else result

        val coordinates = resultObj?.get("coordinates")
        val typeNode = resultObj?.get("type")
        if (coordinates is ArrayNode && typeNode != null) {
            val type: String = typeNode.textValue()
            val locations = when (type) {
                "LineString" -> coordinates.map { it as ArrayNode }.map(GeometryUtil::makePoint)
                "Point" -> listOf(GeometryUtil.makePoint(coordinates))
                else -> null
            }
            if (locations != null) {
                // A single altitude outside the range rejects the whole reply.
                if (locations.all { ElevationLookup.isReasonable(it.altitude()) }) {
                    lookup.app.runOnMainThread(ActionRunnable(6, callback, transform(locations)))
                    // The return skips the empty fallback callback at the end of the method.
                    return
                }
                ElevationLookup.logger.error("Elevation lookup returned value outside of expected range")
            }
        } else {
            ElevationLookup.logger.error("Invalid elevation lookup response")
        }

        // This is reached by a non-array or missing "coordinates", a missing "type", an
        // unsupported type, or a rejected altitude.
        callback.response(emptyList(), ElevationSource.NONE)
    }
}

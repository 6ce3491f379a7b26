/*
 * Builds routing requests from two points or from a track, posts them as JSON and reports the
 * outcome as a TrackDirectionDownloadResult. The three convenience overloads of getDirections turn
 * their input into a TrackFeatureData and pass it to the four-argument overload. That overload
 * picks the backend path from the feature type, serializes the body with the injected ObjectMapper
 * and enqueues an OkHttp call. Results reach the consumer asynchronously on an OkHttp worker
 * thread, not on the caller's thread. The injected fields are lateinit, so injection must be
 * finished before any call.
 */
package com.dalsatix.directions

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.mapbox.geojson.Point
import com.dalsatix.directions.TrackFeatureData.FeatureCollection
import com.dalsatix.directions.TrackFeatureData.SingleFeature
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.Track
import com.dalsatix.mapviews.behaviors.RoutingMode
import com.dalsatix.util.ConversionUtils
import com.dalsatix.util.HttpUtils
import java.io.IOException
import java.util.function.Consumer
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import unnamed.concatStrings

@Singleton
class TrackDirectionDownloader @Inject constructor() {

    @Inject lateinit var httpUtils: HttpUtils
    @Inject lateinit var objectMapper: ObjectMapper
    @Inject lateinit var conversionUtils: ConversionUtils
    @Inject lateinit var gpsProvider: CustomGpsProvider

    /**
     * Routes from currentLocation to targetLocation with costing fixed to "auto" and the result
     * tagged "auto-point"; both FeatureData take latitude before longitude and carry no name.
     */
    fun getDirections(currentLocation: Point, targetLocation: Point, consumer: Consumer<TrackDirectionDownloadResult>) {
        val featureCollectionData = FeatureCollectionData("auto", conversionUtils.distanceUnits)
        featureCollectionData.features = arrayOf(
            FeatureData(
                currentLocation.latitude(),
                currentLocation.longitude(),
                null
            ),
            FeatureData(
                targetLocation.latitude(),
                targetLocation.longitude(),
                null
            )
        )

        getDirections(
            DIRECTION_URL,
            "auto-point",
            FeatureCollection(featureCollectionData),
            consumer
        )
    }

    /**
     * Uses the provider's last location as the start point; with no location it reports NoResponse
     * synchronously on the calling thread and sends no request.
     */
    fun getDirections(targetLocation: Point, callback: (TrackDirectionDownloadResult) -> Unit) {
        val location = gpsProvider.location
        if (location == null) {
            callback.invoke(TrackDirectionDownloadResult.NoResponse)
            return
        }

        // fromLngLat takes longitude first, the reverse of FeatureData's argument order.
        val currentLocationPoint = Point.fromLngLat(location.longitude, location.latitude)

        getDirections(currentLocationPoint, targetLocation, Consumer { result ->
            callback.invoke(result)
        })
    }

    /**
     * Results are tagged "mobile-route"; a null track still sends a request, an empty
     * FeatureCollection built by getFeatureCollectionForTrack.
     */
    fun getDirections(track: Track?, callback: (TrackDirectionDownloadResult) -> Unit) {
        getDirections(
            DIRECTION_URL,
            "mobile-route",
            getFeatureCollectionForTrack(track),
            Consumer { result ->
                callback.invoke(result)
            })
    }

    fun getDirections(baseUrl: String, routingType: String, collection: TrackFeatureData, consumer: Consumer<TrackDirectionDownloadResult>) {

        // A FeatureCollection goes to the "directions" path and anything else, such as a
        // SingleFeature line, goes to "mapmatch".
        val featureTypeBackendPath = when (collection) {
            is FeatureCollection -> "directions"
            else -> "mapmatch"
        }

        val apiBaseUrl = concatStrings(baseUrl, featureTypeBackendPath)

        // This runs before enqueue, so a serialization exception is thrown to the caller rather
        // than delivered through the consumer.
        val json: String = objectMapper.writeValueAsString(collection)
        val client: OkHttpClient = httpUtils.httpClient

        val request = HttpUtils.jsonBuilder(apiBaseUrl)
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()

        client.newCall(request).enqueue(object : Callback {
            // Connection and I/O failures become NetworkFailure carrying the exception's text.
            override fun onFailure(call: Call, e: IOException) {
                consumer.accept(TrackDirectionDownloadResult.NetworkFailure(e.toString()))
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // A successful status with no body is reported as NoResponse.
                    val responseBodyReader = response.body?.charStream()
                    if (responseBodyReader != null) {
                        try {
                            val trackDirectionData = TrackDirectionData.fromJson(responseBodyReader)
                            // Costing is copied from the request that was sent, using an empty
                            // string when the request had none.
                            when (collection) {
                                is FeatureCollection -> trackDirectionData.costingMode = collection.featureCollectionData.properties.costing ?: ""
                                is SingleFeature -> trackDirectionData.costingMode = collection.feature.properties.costing ?: ""
                            }
                            trackDirectionData.routingType = routingType

                            consumer.accept(TrackDirectionDownloadResult.Success(trackDirectionData))
                        } catch (jpe: JsonParseException) {
                            // Malformed JSON text ends here; well-formed JSON that does not fit
                            // TrackDirectionData ends in CouldNotMapJson instead.
                            consumer.accept(TrackDirectionDownloadResult.CouldNotParseJson)
                        } catch (jme: JsonMappingException) {
                            consumer.accept(TrackDirectionDownloadResult.CouldNotMapJson)
                        } catch (e: Exception) {
                            // Any other exception becomes RoutingFailure with its message, or with
                            // a fixed text when the message is null.
                            consumer.accept(TrackDirectionDownloadResult.RoutingFailure(e.message ?: "TrackDirectionData failure"))
                        }
                    } else {
                        consumer.accept(TrackDirectionDownloadResult.NoResponse)
                    }
                } else {
                    // For non-2xx statuses, 441 to 444 become RoutingFailure and every other
                    // status becomes NetworkFailure; both carry the raw body text or a fixed
                    // fallback.
                    when (response.code) {
                        441, 442, 443, 444 -> { // Routing error codes
                            consumer.accept(
                                TrackDirectionDownloadResult.RoutingFailure(
                                    response.body?.string() ?: "Unknown routing error"
                                )
                            )
                        }
                        else -> {
                            consumer.accept(
                                TrackDirectionDownloadResult.NetworkFailure(
                                    response.body?.string() ?: "Unknown network error"
                                )
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Picks one of three request shapes from the track's waypoints: a null track or null waypoints
     * give a FeatureCollection with no features set, an empty list sends the track's coordinates
     * as one LineString feature, and otherwise each waypoint becomes a point feature in list
     * order.
     */
    fun getFeatureCollectionForTrack(track: Track?): TrackFeatureData {
        val costingMode = RoutingMode.toValhallaCosting(track?.getRoutingMode())
        val waypoints = track?.getWaypoints()
        when {
            waypoints == null -> { // Empty request
                return FeatureCollection(
                    FeatureCollectionData(costingMode, conversionUtils.distanceUnits)
                )
            }
            waypoints.isEmpty()   -> { // Polyline TrackFeatureData.SingleFeature
                val fd = FeatureData()
                val geojsonPoints = ArrayList<Array<Double>>()
                // Non-null waypoints already imply a non-null track; require only lets the
                // compiler smart-cast track.
                require(track != null)
                for (pt in track.getCoordinates()) {
                    // GeoJSON order is longitude then latitude, so a point at latitude 52.5 and
                    // longitude 13.4 is written as [13.4, 52.5].
                    geojsonPoints.add(arrayOf(pt.longitude(), pt.latitude()))
                }
                val properties = PropertiesData()
                properties.costing = costingMode
                properties.units = conversionUtils.distanceUnits
                fd.properties = properties
                val featureGeometryData = FeatureGeometryData.withLineStringCoordinates(geojsonPoints.toTypedArray())
                fd.geometry = featureGeometryData
                return SingleFeature(fd)
            }
            else                  -> { // Multi-pointed FeatureCollection
                val fcd = FeatureCollectionData(costingMode, conversionUtils.distanceUnits)
                val features: ArrayList<FeatureData> = ArrayList()
                for (wpt in waypoints) {
                    var name: String? = wpt.name
                    // Blank names and the literal "untitled" are sent as null, so a waypoint named
                    // "  " or "untitled" goes out unnamed, while "Home" is kept.
                    if (name.isNullOrBlank() || name == "untitled") {
                        name = null
                    }
                    features.add(FeatureData(wpt.location.latitude, wpt.location.longitude, name))
                }
                fcd.features = features.toTypedArray()
                return FeatureCollection(fcd)
            }
        }
    }

    companion object {
        /**
         * The backend path, "directions" or "mapmatch", is appended to this base for each request.
         */
        const val DIRECTION_URL = "https://directions.example/"
    }
}

/*
 * Fetches publicly shared map objects from a remote HTTP API and turns the JSON reply into folder,
 * track or waypoint element models. There are two lookups: one by object id with a type the caller
 * supplies, and one by a public link guid whose reply names its own type. Both read a shared
 * five-entry cache first, then send a synchronous GET request and parse the body only on status
 * 200. Any other status, an unknown type or a thrown exception gives null.
 */
package com.dalsatix.elementrepositories

import android.util.LruCache
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.convertValue
import com.fasterxml.jackson.module.kotlin.readValue
import com.mapbox.geojson.Feature
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.PublicFolderElementModel
import com.dalsatix.elements.models.PublicTrackElementModel
import com.dalsatix.elements.models.PublicWaypointElementModel
import com.dalsatix.locations.io.GeoJsonFolderEnvelope
import com.dalsatix.locations.io.GeoJsonItemEnvelope
import com.dalsatix.locations.io.GeoJsonTrackEnvelope
import com.dalsatix.locations.io.GeoJsonWaypoint
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PublicObjectRepository @Inject constructor(
    private val httpUtils: HttpUtils,
    private val objectMapper: ObjectMapper
) {

    companion object {
        private val logger = LogUtil.getLogger(PublicObjectRepository::class.java)

        const val PUBLIC_OBJECT_TYPE_TRACK = "track"
        const val PUBLIC_OBJECT_TYPE_WAYPOINT = "waypoint"
        const val PUBLIC_OBJECT_TYPE_FOLDER = "folder"
        const val PUBLIC_OBJECT_TYPE_AREA = "area"
        const val PUBLIC_OBJECT_TYPE_ROUTE = "route"
    }

    /**
     * Holds at most 5 models and evicts the least recently used entry when a sixth is put. Keys
     * are the bare id or guid string, without the type, so both lookups share one key space.
     */
    val cache = LruCache<String, ElementModel>(5)

    fun getElementModelForObjectId(
        objectId: String?,
        objectType: String,
        publicKey: String? = null
    ): ElementModel? {

        // Null or empty ids return before any cache read or network call.
        if (objectId.isNullOrEmpty())
            return null

        // On a cache hit, objectType and publicKey are not consulted.
        cache.get(objectId)?.let { return it }

        // For example, id "42", type "track" and key "abc" give the path
        // /api/objects/track/42/?publickey=abc.
        val accessQueryString = if (publicKey != null) {
            "?publickey=$publicKey"
        } else {
            ""
        }

        val url = EndPoint.gaiaGpsUrl("/api/objects/$objectType/$objectId/$accessQueryString")

        try {
            val request = HttpUtils.jsonBuilder(url)
                .get()
                .build()

            // Runs synchronously, so the calling thread blocks until the reply or a failure
            // arrives.
            val response = httpUtils.httpClient.newCall(request).execute()

            // use closes the response on every exit, including the early returns inside the when.
            response.use {
                if (response.code == 200) {
                    val body = response.body
                    // The body is read once as a string and parsed twice below for waypoints. A
                    // null body falls through to return null.
                    body?.string()?.let { json ->
                        val geoJsonItemEnvelope = objectMapper.readValue<GeoJsonItemEnvelope>(json)
                        // Only a non-null model reaches the cache through also, so unsupported
                        // types and property-less waypoints are fetched again on every call.
                        return when (objectType) {
                            PUBLIC_OBJECT_TYPE_FOLDER -> {
                                PublicFolderElementModel(
                                    GeoJsonFolderEnvelope(geoJsonItemEnvelope)
                                )
                            }
                            // Routes and areas are modelled the same way as tracks.
                            PUBLIC_OBJECT_TYPE_TRACK,
                            PUBLIC_OBJECT_TYPE_ROUTE,
                            PUBLIC_OBJECT_TYPE_AREA -> {
                                PublicTrackElementModel(
                                    GeoJsonTrackEnvelope(geoJsonItemEnvelope)
                                )
                            }
                            PUBLIC_OBJECT_TYPE_WAYPOINT -> {
                                // Waypoint attributes are read from the GeoJSON feature's properties
                                val feature = Feature.fromJson(json)
                                // A feature without properties yields null rather than an empty
                                // waypoint.
                                val properties = feature.properties()
                                if (properties != null) {
                                    val geoJsonWaypoint = objectMapper.readValue<GeoJsonWaypoint>(properties.toString())
                                    PublicWaypointElementModel(
                                        geoJsonWaypoint
                                    )
                                } else {
                                    null
                                }
                            }
                            else -> {
                                null
                            }
                        }?.also { elementModel ->
                            cache.put(objectId, elementModel)
                        }
                    }
                }
                // Reached when the status is not 200 or the body is null.
                return null
            }
        } catch (e: Exception) {
            // Network, parsing and model-building failures are all logged here and end in the null
            // below.
            logger.error("Error querying for public object with id $objectId and type $objectType", e)
        }
        return null
    }

    fun getElementModelForPublicLinkGuid(guid: String?): ElementModel? {

        if (guid.isNullOrEmpty())
            return null

        cache.get(guid)?.let { return it }

        // No access key is appended. The guid alone identifies the object.
        val url = EndPoint.gaiaGpsUrl("/api/public/$guid/")

        try {
            val request = HttpUtils.jsonBuilder(url)
                .get()
                .build()

            val response = httpUtils.httpClient.newCall(request).execute()

            response.use {
                if (response.code == 200) {
                    val body = response.body
                    body?.string()?.let { json ->

                        val rootNode = objectMapper.readTree(json)
                        // The reply is expected as an object with a "type" text and a "data"
                        // payload. Without "type" the result is null.
                        val typeNode = rootNode.get("type") ?: return null
                        val dataNode = rootNode.get("data")
                        val geoJsonItemEnvelope = objectMapper.convertValue<GeoJsonItemEnvelope>(dataNode)

                        // The type comes from the reply, not the caller. Route and area fall to
                        // null here, unlike the id lookup. Results from this method are not
                        // written to the cache.
                        return when (typeNode.textValue()) {
                            PUBLIC_OBJECT_TYPE_FOLDER -> {
                                // Folders receive the guid through the constructor, while tracks
                                // and waypoints have publicLinkGuid set after construction.
                                PublicFolderElementModel(
                                    GeoJsonFolderEnvelope(geoJsonItemEnvelope),
                                    guid
                                )
                            }
                            PUBLIC_OBJECT_TYPE_TRACK -> {
                                PublicTrackElementModel(
                                    GeoJsonTrackEnvelope(geoJsonItemEnvelope)
                                ).apply {
                                    publicLinkGuid = guid
                                }
                            }
                            PUBLIC_OBJECT_TYPE_WAYPOINT -> {
                                // Waypoint fields come from the "properties" node inside "data"
                                // instead of from a parsed Feature.
                                val geoJsonWaypointNode = dataNode.get("properties")
                                val geoJsonWaypoint = objectMapper.convertValue<GeoJsonWaypoint>(geoJsonWaypointNode)
                                PublicWaypointElementModel(
                                    geoJsonWaypoint
                                ).apply {
                                    publicLinkGuid = guid
                                }
                            }
                            else -> {
                                null
                            }
                        }
                    }
                }
                return null
            }
        } catch (e: Exception) {
            // The log line omits the guid. As with the id lookup, the failure becomes null below.
            logger.error("Error querying for object from public link", e)
        }
        return null
    }
}

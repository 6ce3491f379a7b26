/*
 * Holds one search result as Jackson reads it from JSON and exposes it through the SearchResult
 * interface. Several values are derived once, when the object is built: the centroid point, the
 * bounding box and the hike difficulty. The osm_id field goes through a custom setter that accepts
 * either a single value or an array. The id is created lazily if missing. numericId then picks the
 * first usable identifier in a fixed order of preference.
 */
package com.dalsatix.search.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ValueNode
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.HikeDifficulty
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Search result model deserialized from JSON.
 */
@Keep
class GaiaCloudSearchResultModel(
    @JsonProperty("id")
    var idProp: String?,
    @JsonProperty("known_route_id")
    val knownRouteId: Long = 0L,
    @JsonProperty("title")
    override val title: String,
    @JsonProperty("subtitle")
    override val subtitle: String,
    @JsonProperty("type")
    val type: String,
    @JsonProperty("subtype")
    val subtype: String,
    @JsonProperty("permalink")
    val permalink: String?,
    @JsonProperty("permalink_api")
    val permalinkApi: String?,
    @JsonProperty("permalink_v2")
    val permalinkV2: String?,
    @JsonProperty("permalink_v2_api")
    val permalinkV2Api: String?,
    @JsonProperty("centroid")
    val centroidPoints: List<Double>,
    @JsonProperty("location")
    val locationPoints: List<Double>? = null,
    @JsonProperty("bounds")
    val boundsPoints: List<Double>?,
    @JsonProperty("kr_ascent")
    val knownRouteAscent: Double? = null,
    @JsonProperty("kr_difficulty")
    val knownRouteDifficultyInt: Int? = null,
    @JsonProperty("kr_difficulty_class")
    val knownRouteDifficultyClass: String? = null,
    @JsonProperty("kr_drivable")
    val knownRouteDrivable: Boolean? = null,
    @JsonProperty("kr_length")
    val knownRouteLength: Double? = null,
    @JsonProperty("kr_route_type")
    val knownRouteType: String? = null,
    @JsonProperty("stars")
    val stars: Double? = null,
    @JsonProperty("thumbnail_url")
    val thumbnailUrl: String? = null,
    @JsonProperty("cover_photo_id")
    val coverPhotoId: String? = null
) : SearchResult {

    // Stays INVALID_ID (0) unless parseOsmId reads a value, so a missing or unreadable osm_id
    // looks the same as a zero id.
    @JsonIgnore
    var osmId: Long = 0L

    // The centroid list is ordered longitude then latitude; fewer than two entries throws while
    // the object is built.
    @JsonIgnore
    override val location: Point =
        Point.fromLngLat(centroidPoints[0], centroidPoints[1])

    // The four values are read as west, south, east, north; without bounds the box shrinks to a
    // single point at the centroid.
    @JsonIgnore
    val bounds: BoundingBox = if(boundsPoints != null) {
        BoundingBox.fromLngLats(boundsPoints[0], boundsPoints[1], boundsPoints[2], boundsPoints[3])
    }
    else BoundingBox.fromPoints(location, location)

    // Null when the JSON has no difficulty class.
    @JsonIgnore
    val knownRouteDifficulty = knownRouteDifficultyClass?.let { HikeDifficulty.fromDifficulty(it) }

    // Mutable so callers can replace the default icon after parsing; iconResId returns whatever is
    // stored here.
    @JsonIgnore
    var iconResourceId: Int = R.drawable.ic_location_misc

    /** Accepts "osm_id" either as a single value or as an array whose first element is used. */
    @JsonProperty("osm_id")
    private fun parseOsmId(node: JsonNode) {
        try {
            // For [123, 456] osmId becomes 123; an empty array matches neither branch and leaves
            // osmId at 0.
            if (node is ArrayNode && !node.isEmpty()) {
                osmId = node.get(0).longValue()
                return
            }
            if (node is ValueNode) {
                // Jackson's longValue returns 0 for non-numeric nodes, so a text value such as
                // "abc" leaves the id invalid.
                osmId = node.longValue()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that coroutine cancellation is not swallowed with
            // ordinary parse errors.
            if (e is CancellationException) {
                throw e
            }
            osmId = INVALID_ID
        }
    }

    @get:JsonIgnore
    override val iconResId: Int
        get() = iconResourceId

    @get:JsonIgnore
    override val id: String
        get() {
            idProp?.let { return it }
            val newId = UUID.randomUUID().toString()
            // The new UUID is stored back so every later read, and numericId, sees the same id.
            idProp = newId
            return newId
        }

    @get:JsonIgnore
    override val numericId: Long
        get() = when {
            // Preference order is known route id, then OSM id, then the id text; a real id of 0 is
            // skipped, since 0 means unset.
            knownRouteId != INVALID_ID -> knownRouteId
            osmId != INVALID_ID -> osmId
            // For "4521_abc" the prefix "4521" parses to 4521; for a UUID the prefix is not a
            // number, so its hashCode is used instead.
            id.isNotEmpty() -> id.substringBefore("_").toLongOrNull() ?: id.hashCode().toLong()
            else -> 0L
        }

    companion object {
        private const val INVALID_ID = 0L
    }

    // Evaluated on each read; any type other than the two listed, such as "poi", falls back to
    // Osm.
    @get:JsonIgnore override val resultType: SearchResult.SearchResultType get() = when(type){
        "known_route" -> {
            SearchResult.SearchResultType.KnownRoute
        }
        "geocode" -> SearchResult.SearchResultType.Geocode
        else -> SearchResult.SearchResultType.Osm
    }
}

/*
 * Groups waypoints into one map marker. addWaypoints keeps running coordinate sums, which place
 * the center at their average, and tallies icon keys to track the most frequent one. getFeature
 * returns the single waypoint's own feature, or a cluster feature labelled with the count. clear
 * resets the list and tallies so the instance can be reused.
 */
package com.dalsatix.mapbox.dataproviders

import android.text.TextUtils
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointIcon
import app.waypoint.util.IconUtils
import javax.inject.Inject

class WaypointCluster @Inject constructor() {
    /**
     * The sums and icon tallies stay in step with this list only if it is changed through
     * addWaypoints and clear.
     */
    val waypoints: MutableList<Waypoint> = ArrayList()
    var center: Point = Point.fromLngLat(0.0, 0.0)
    private var latitudeSum = 0.0
    private var longitudeSum = 0.0

    private val iconCounts: MutableMap<String, Int> = HashMap()
    /**
     * The comparison is strictly greater, so in a tie the icon that reached the count first stays
     * dominant. For the icons A, B, B, A, B reaches 2 first, and A's later 2 does not replace it.
     */
    private var maxIconCount = 0
    private var dominantIcon: String? = null

    var isSelected: Boolean = false

    fun addWaypoints(waypoints: List<Waypoint>) {
        for (waypoint in waypoints) {
            this.waypoints.add(waypoint)
            latitudeSum += waypoint.location.latitude
            longitudeSum += waypoint.location.longitude
            val waypointIcon: String = waypoint.icon.toKey()
            var iconCount: Int = iconCounts[waypointIcon] ?: 0
            iconCount++
            iconCounts[waypointIcon] = iconCount
            if (iconCount > maxIconCount) {
                maxIconCount = iconCount
                dominantIcon = waypointIcon
            }
        }
        // The center is the plain mean of everything added since the last clear. Passing an empty
        // list to an empty cluster divides 0.0 by 0 and yields NaN coordinates.
        center = Point.fromLngLat(
            longitudeSum / this.waypoints.size,
            latitudeSum / this.waypoints.size
        )
    }

    fun clear() {
        waypoints.clear()
        iconCounts.clear()
        latitudeSum = 0.0
        longitudeSum = 0.0
        maxIconCount = 0
        dominantIcon = null
    }

    /**
     * An empty cluster throws. One waypoint returns that waypoint's own feature, and two or more
     * give a cluster marker at center.
     */
    fun getFeature(showLabels: Boolean): Feature {
        if (waypoints.isEmpty()) {
            throw IllegalStateException("Invalid cluster.")
        }
        if (waypoints.size == 1) {
            return waypoints[0].getFeature(showLabels)
        } else {
            val markerFeatureProperties = JsonObject()
            // A null or empty dominant icon falls back to the default icon's key.
            val iconString: String =
                if (!TextUtils.isEmpty(dominantIcon)) dominantIcon!! else WaypointIcon.defaultIcon
                    .toKey()
            markerFeatureProperties.addProperty("icon", iconString)
            markerFeatureProperties.addProperty("label", waypoints.size.toString())
            markerFeatureProperties.addProperty(
                "object-type", "waypoint-cluster"
            )
            // icon-is-pin is true when the chosen icon parses to the default marker type.
            markerFeatureProperties.addProperty(
                "icon-is-pin",
                IconUtils.parseWaypointIcon(iconString).markerType ==
                    WaypointIcon.defaultMarkerType
            )
            return Feature.fromGeometry(center, markerFeatureProperties)
        }
    }

    fun isEmpty(): Boolean {
        return waypoints.isEmpty()
    }
}

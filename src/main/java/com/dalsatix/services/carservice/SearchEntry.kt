/*
 * Describes one item in the car search list: a route, a recorded track or a waypoint, with a
 * display name, icon, distance and creation time. The three companion factories fill the shared
 * fields from the source object, pick the type and icon, and attach the source as track or
 * waypoint. The setters are private, so only these factories can link a source.
 */
package com.dalsatix.services.carservice

import com.dalsatix.R
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint

class SearchEntry(
    val name: String,
    val type: SearchEntryType,
    val icon: Int,
    val distance: Double,
    val dateCreated: Long,
) {
    /**
     * Set for ROUTE and TRACK entries and left null for WAYPOINT entries, which use waypoint
     * instead.
     */
    var track: Track? = null
        private set
    var waypoint: Waypoint? = null
        private set

    companion object {
        fun fromRoute(track: Track, distance: Double) : SearchEntry {
            // A null or empty track name falls back to the word Route, so name is never empty.
            val sr = SearchEntry(
                name = track.getName()?.let { it.ifEmpty { "Route" } } ?: "Route",
                type = SearchEntryType.ROUTE,
                icon = R.drawable.ic_route_bg,
                distance = distance,
                dateCreated = track.getCreateTime()
            )
            sr.track = track
            return sr
        }

        /**
         * Same as fromRoute, but typed TRACK, with the tracks icon and the fallback name Track.
         */
        fun fromTrack(track: Track, distance: Double): SearchEntry {
            val sr = SearchEntry(
                name = track.getName()?.let { it.ifEmpty { "Track" } } ?: "Track",
                type = SearchEntryType.TRACK,
                icon = R.drawable.ic_tracks,
                distance = distance,
                dateCreated = track.getCreateTime()
            )
            sr.track = track
            return sr
        }

        /**
         * dateCreated comes from the waypoint's time, so NEWEST sorting treats waypoints and
         * tracks on one time scale.
         */
        fun fromWaypoint(waypoint: Waypoint, distance: Double): SearchEntry {
            val sr = SearchEntry(
                name = waypoint.name?.let { it.ifEmpty { "Waypoint" } } ?: "Waypoint",
                type = SearchEntryType.WAYPOINT,
                icon = R.drawable.ic_waypoint,
                distance = distance,
                dateCreated = waypoint.time
            )
            sr.waypoint = waypoint
            return sr
        }
    }
}

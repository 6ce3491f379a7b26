/*
 * Pairs waypoints with location segments, each segment one list of Locations.
 */
package com.dalsatix.locations

import android.location.Location

data class TrackWaypointSegmentData(val waypoints: List<Waypoint>, val segments: List<List<Location>>)

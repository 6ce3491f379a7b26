/*
 * Pairs a track's waypoints and segments as untyped lists.
 */
package app.data

data class TrackWaypointSegmentData(val waypoints: List<Any?>, val segments: List<Any?>)

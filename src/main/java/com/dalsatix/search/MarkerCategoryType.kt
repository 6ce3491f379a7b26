/*
 * Fixed set of marker categories, each pairing a string resource for its name with a drawable for
 * its icon.
 */
package com.dalsatix.search

import com.dalsatix.R

enum class MarkerCategoryType(val nameResId: Int, val iconResId: Int) {
    AREAS(R.string.areas, R.drawable.ic_category_area),
    TRACKS(R.string.tracks, R.drawable.ic_category_track),
    ROUTES(R.string.routes, R.drawable.ic_category_route),
    WAYPOINTS(R.string.waypoints, R.drawable.ic_category_waypoint),
    WAYPOINT_LABELS(R.string.waypoint_labels, R.drawable.ic_category_waypoint_label),
    KNOWN_ROUTES(R.string.saved_hikes, R.drawable.ic_category_saved_item),
    PUBLIC_TRACKS(R.string.public_tracks, R.drawable.ic_category_public_track),
}

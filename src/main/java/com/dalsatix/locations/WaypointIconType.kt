/*
 * Holds optional names, a color resource and a marker type for a waypoint icon.
 */
package com.dalsatix.locations

import androidx.annotation.ColorRes

/**
 * Omitted nullable arguments stay null; markerType defaults to ICON_CONTAINER.
 */
class WaypointIconType(
    val decorationName: String? = null,
    val legacyName: String? = null,
    @ColorRes
    val colorResId: Int? = null,
    val markerType: WaypointMarkerType = WaypointMarkerType.ICON_CONTAINER
)

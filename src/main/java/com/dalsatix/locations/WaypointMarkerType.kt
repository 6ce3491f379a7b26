/*
 * Lists the two waypoint marker styles, each pairing a default colour resource, a height dimension
 * resource and a type name.
 */
package com.dalsatix.locations

import com.dalsatix.R

enum class WaypointMarkerType(
    val defaultColorResId: Int,
    val heightDimenResId: Int,
    val typeName: String,
) {
    PIN(
        R.color.saved_item_red,
        R.dimen.wp_pin_size,
        "pin",
    ),
    ICON_CONTAINER(
        R.color.saved_item_blue,
        R.dimen.wp_icon_container_height,
        "outlined-icon",
    ),
}

/*
 * Kinds of child object an element model can hold, each with an optional object type name, a
 * default icon and a selectable flag.
 */
package com.dalsatix.elements.models

import com.dalsatix.R

enum class ElementModelChildType(
    val objectTypeName: String?,
    val defaultIconResId: Int,
    val selectable: Boolean
) {
    Track("track", R.drawable.ic_object_type_track, true),
    Route("route", R.drawable.ic_object_type_route, true),
    Area("area", R.drawable.ic_object_type_area, true),
    Waypoint("waypoint", R.drawable.ic_object_type_waypoint, true),
    /**
     * Map and MapSource have no type name, cannot be selected and share the map icon.
     */
    Map(null, R.drawable.ic_object_type_map, false),
    MapSource(null, R.drawable.ic_object_type_map, false),
    Folder("folder", R.drawable.ic_object_type_folder, true);
}

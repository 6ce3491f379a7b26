/*
 * Builds the analytics event for a midpoint added to a route. The constructor needs isNewRoute and
 * routingMode, which are always stored. Seven nullable arguments are stored only when they are
 * non-null. Enum arguments are converted to the value strings of the nested RoutingMode,
 * DrawingMode and EventSource enums before they go into eventProperties. It has the same property
 * set as InsertAreaPoint plus category.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * "Insert Route Midpoint" event: a point was added to a route.
 */
class InsertRouteMidpoint private constructor() : BaseEvent() {

    /**
     * InsertRouteMidpoint
     *
     * Optional properties are only sent when they are not null.
     *
     * @param isNewRoute Sent as the "isNewRoute" property
     * @param routingMode How the points were determined, sent as "routingMode"
     */
    constructor(isNewRoute: Boolean,
                routingMode: RoutingMode,
                carrier: String? = null,
                category: String? = null,
                cellular: Boolean? = null,
                drawingMode: DrawingMode? = null,
                eventSource: EventSource? = null,
                inTrackRecordingMode: Boolean? = null,
                online: Boolean? = null) : this() {
        // The event is sent under this name, and the keys below become its property names.
        this.eventType = "Insert Route Midpoint"
        // Optional pairs come from spreading a one-pair array or an empty array, and required
        // pairs are listed directly, so the map has between two and nine keys. For example,
        // isNewRoute = false, routingMode = AUTO and drawingMode = FREEHAND gives
        // {drawingMode=freehand, isNewRoute=false, routingMode=auto}.
        this.eventProperties = mutableMapOf(
            *carrier?.let { arrayOf("carrier" to it) } ?: emptyArray(),
            *category?.let { arrayOf("category" to it) } ?: emptyArray(),
            *cellular?.let { arrayOf("cellular" to it) } ?: emptyArray(),
            *drawingMode?.let { arrayOf("drawingMode" to it.value) } ?: emptyArray(),
            *eventSource?.let { arrayOf("eventSource" to it.value) } ?: emptyArray(),
            *inTrackRecordingMode?.let { arrayOf("inTrackRecordingMode" to it) } ?: emptyArray(),
            "isNewRoute" to isNewRoute,
            *online?.let { arrayOf("online" to it) } ?: emptyArray(),
            "routingMode" to routingMode.value
        )
    }

    /**
     * The string stored is value, not the name, so POINT_TO_POINT is sent as "point-to-point".
     */
    enum class RoutingMode(val value: String) {
        PEDESTRIAN("pedestrian"),
        BICYCLE("bicycle"),
        AUTO("auto"),
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified");
    }

    /**
     * This is used only when drawingMode is non-null; otherwise the key is missing from the event.
     */
    enum class DrawingMode(val value: String) {
        NONE("none"),
        FREEHAND("freehand");
    }

    /**
     * Each value is the constant's name in lower case. This type is separate from the identically
     * named enums in the other insert events, so their constants cannot be mixed.
     */
    enum class EventSource(val value: String) {
        DISAMBIGUATION_DRAWER("disambiguation_drawer"),
        MAP_TAP("map_tap"),
        MAP_LONG_TAP("map_long_tap"),
        TRACK_DETAILS("track_details"),
        ROUTE_DETAILS("route_details"),
        EDIT_ELEMENT_ACTION("edit_element_action"),
        MAP_ACTION_MENU("map_action_menu"),
        AREA_DETAILS("area_details"),
        ELEMENT_PAGE_FRAGMENT("element_page_fragment"),
        WAYPOINT_DETAILS("waypoint_details"),
        GAIA_LINK_RESOLVER("gaia_link_resolver"),
        ROUTE_PLANNING_BEHAVIOR("route_planning_behavior"),
        AREA_PLANNING_BEHAVIOR("area_planning_behavior"),
        TRACK_CROPPING_BEHAVIOR("track_cropping_behavior"),
        WAYPOINT_MARKING_BEHAVIOR("waypoint_marking_behavior"),
        ELEVATION_CHART_BEHAVIOR("elevation_chart_behavior"),
        DOWNLOAD_MAP_BEHAVIOR("download_map_behavior"),
        TRACK_TUTORIAL("track_tutorial"),
        ROUTE_TUTORIAL("route_tutorial"),
        MAIN_MAP("main_map"),
        MAP_MENU("map_menu"),
        MAP_PACKS_MENU("map_packs_menu"),
        REAUTH("reauth"),
        SETTINGS_HELP("settings_help"),
        MEASURE_BEHAVIOR("measure_behavior");
    }
}

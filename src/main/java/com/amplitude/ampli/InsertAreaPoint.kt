/*
 * Builds the analytics event for a point added to an area. The public constructor sets the event
 * name and fills eventProperties from its arguments. The nested enums supply the strings stored
 * for routing mode, drawing mode and event source. A null optional argument is left out of the map
 * instead of being stored as null, while isNewRoute and routingMode are always present. The
 * no-argument constructor is private and is called only by the public one, so every instance gets
 * both fields set.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * "Insert Area Point" event: a point was added to an area.
 */
class InsertAreaPoint private constructor() : BaseEvent() {

    /**
     * InsertAreaPoint
     *
     * Optional properties are only sent when they are not null.
     *
     * @param isNewRoute Sent as the "isNewRoute" property
     * @param routingMode How the points were determined, sent as "routingMode"
     */
    constructor(isNewRoute: Boolean,
                routingMode: RoutingMode,
                carrier: String? = null,
                cellular: Boolean? = null,
                drawingMode: DrawingMode? = null,
                eventSource: EventSource? = null,
                inTrackRecordingMode: Boolean? = null,
                online: Boolean? = null) : this() {
        // The event is sent under this name, and the keys below become its property names.
        this.eventType = "Insert Area Point"
        // Each optional argument becomes either a one-pair array or an empty array, and the spread
        // operator merges it into the map, so a null argument adds no key. For example, isNewRoute
        // = true, routingMode = BICYCLE and carrier = "X", with every other argument null, gives
        // {carrier=X, isNewRoute=true, routingMode=bicycle}. Enum arguments are stored as their
        // value string, not their constant name.
        this.eventProperties = mutableMapOf(
            *carrier?.let { arrayOf("carrier" to it) } ?: emptyArray(),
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
     * The value string is what gets sent, not the constant name: POINT_TO_POINT is sent as
     * "point-to-point", with hyphens.
     */
    enum class RoutingMode(val value: String) {
        PEDESTRIAN("pedestrian"),
        BICYCLE("bicycle"),
        AUTO("auto"),
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified");
    }

    /**
     * This is read only when a drawingMode argument is passed; with none, the event has no
     * drawingMode key.
     */
    enum class DrawingMode(val value: String) {
        NONE("none"),
        FREEHAND("freehand");
    }

    /**
     * Each value is the constant's name in lower case. This enum is its own type, separate from
     * the identically named enums in the other event classes, so their constants cannot be passed
     * here.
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

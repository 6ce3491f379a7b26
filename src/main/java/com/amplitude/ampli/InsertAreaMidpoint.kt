package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Put a point on a planned area
 */
class InsertAreaMidpoint(
    /**
     * Captures whether the user began planning a new route
     */
    isNewRoute: Boolean,
    /**
     * Active routing mode when the location is added
     */
    routingMode: RoutingMode,
    /**
     * Mobile carrier of the device
     */
    carrier: String? = null,
    /**
     * Whether the device is connected to cellular network or not
     */
    cellular: Boolean? = null,
    /**
     * Drawing mode at the time of the event. One of: 'none', 'freehand'
     */
    drawingMode: DrawingMode? = null,
    /**
     * The user interaction on the UI that triggered the point to be added
     */
    eventSource: EventSource? = null,
    /**
     * Whether the user is in the middle of recording a track
     */
    inTrackRecordingMode: Boolean? = null,
    /**
     * Whether the device is online or not
     */
    online: Boolean? = null,
) : BaseEvent() {
    /**
     * Drawing mode at the time of the event. One of: 'none', 'freehand'
     */
    @Suppress("UNUSED")
    enum class DrawingMode(val value: String) {
        /**
         * drawingMode is optional. Passing NONE sends "none", which differs from passing null,
         * which sends no key.
         */
        NONE("none"),
        FREEHAND("freehand"),
    }

    /**
     * The user interaction on the UI that triggered the point to be added
     */
    @Suppress("UNUSED")
    enum class EventSource(val value: String) {
        /**
         * Each constant's string, not its name, is sent as eventSource. Changing a string changes
         * what is recorded.
         */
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
        MEASURE_BEHAVIOR("measure_behavior"),
    }

    /**
     * Active routing mode when the location is added
     */
    @Suppress("UNUSED")
    enum class RoutingMode(val value: String) {
        PEDESTRIAN("pedestrian"),
        BICYCLE("bicycle"),
        AUTO("auto"),
        /**
         * The sent value uses hyphens, "point-to-point", unlike the underscored values in
         * EventSource.
         */
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified"),
    }

    init {
        eventType = "Insert Area Midpoint"
        // Required and optional pairs share one list. isNewRoute and routingMode are never null,
        // so they are always kept, while each null optional argument is left out entirely. Keys
        // are listed alphabetically, and mapOf keeps that insertion order.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                carrier?.let { "carrier" to it },
                cellular?.let { "cellular" to it },
                drawingMode?.let { "drawingMode" to it.value },
                eventSource?.let { "eventSource" to it.value },
                inTrackRecordingMode?.let { "inTrackRecordingMode" to it },
                "isNewRoute" to isNewRoute,
                online?.let { "online" to it },
                "routingMode" to routingMode.value,
            ).toTypedArray()
        )
    }
}

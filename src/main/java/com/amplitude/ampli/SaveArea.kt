package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Save a new Area or navigate by an existing Area.
 */
@Suppress("ClassName", "UnnecessaryVariable") 
class SaveArea(
    /**
     * Is this a new route being saved?
     */
    isNewRoute: Boolean,
    /**
     * The base type of routing used or `unspecified` if not set.
     */
    routingMode: RoutingMode,
    /**
     * The cellular carrier.
     */
    carrier: String? = null,
    /**
     * The source category.
     */
    category: String? = null,
    /**
     * `true` if the user is using cellular data.
     */
    cellular: Boolean? = null,
    /**
     * What drawing mode the map is in.
     *
     *      - `none` - The map is not in drawing mode.
     *      - `freehand` - The map is in freehand drawing mode.
     */
    drawingMode: DrawingMode? = null,
    /**
     * The event source which calls this event.
     */
    eventSource: EventSource? = null,
    /**
     * true if in track recording mode
     */
    inTrackRecordingMode: Boolean? = null,
    /**
     * Is there internet available for the device.
     */
    online: Boolean? = null,
) : BaseEvent() {
    /**
     * What drawing mode the map is in.
     *
     *      - `none` - The map is not in drawing mode.
     *      - `freehand` - The map is in freehand drawing mode.
     */
    enum class DrawingMode(val value: String) {
        /**
         * NONE is a real value meaning the map is not in drawing mode. Passing null instead leaves
         * "drawingMode" out entirely.
         */
        NONE("none"),
        FREEHAND("freehand"),
    }

    /**
     * The event source which calls this event.
     */
    enum class EventSource(val value: String) {
        /**
         * Sources are recorded in lowercase snake_case, for example MAP_LONG_TAP becomes
         * "map_long_tap".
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
     * The base type of routing used or `unspecified` if not set.
     */
    enum class RoutingMode(val value: String) {
        /**
         * POINT_TO_POINT is recorded with hyphens, as "point-to-point". UNSPECIFIED is the value
         * for "not set", because routingMode cannot be null.
         */
        PEDESTRIAN("pedestrian"),
        BICYCLE("bicycle"),
        AUTO("auto"),
        POINT_TO_POINT("point-to-point"),
        UNSPECIFIED("unspecified"),
    }

    init {
        // This name covers both saving a new Area and navigating by an existing one.
        eventType = "Save Area"
        // "isNewRoute" and "routingMode" are always present, while the other seven properties are
        // omitted when null. The key says route even though this is an Area event.
        eventProperties = mutableMapOf(
            *(
                    carrier?.let {
                        arrayOf(
                            "carrier" to carrier,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    category?.let {
                        arrayOf(
                            "category" to category,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    cellular?.let {
                        // cellular and online are separate flags, and nothing here keeps them
                        // consistent with each other.
                        arrayOf(
                            "cellular" to cellular,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    drawingMode?.let {
                        arrayOf(
                            "drawingMode" to drawingMode.value,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    eventSource?.let {
                        arrayOf(
                            "eventSource" to eventSource.value,
                        )
                    } ?: emptyArray()
                    ),
            *(
                    inTrackRecordingMode?.let {
                        arrayOf(
                            "inTrackRecordingMode" to inTrackRecordingMode,
                        )
                    } ?: emptyArray()
                    ),
            "isNewRoute" to isNewRoute,
            *(
                    online?.let {
                        arrayOf(
                            "online" to online,
                        )
                    } ?: emptyArray()
                    ),
            "routingMode" to routingMode.value,
        )
    }
}

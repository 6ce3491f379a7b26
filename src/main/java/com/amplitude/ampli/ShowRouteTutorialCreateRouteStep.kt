/*
 * Builds a "Show Route Tutorial Create Route Step" event from six optional arguments, any of which
 * may be omitted. The initializer fixes eventType and creates eventProperties holding only the
 * non-null arguments. The enum-typed eventSource and tutorial are stored as their value strings,
 * which keeps recorded values independent of constant names.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Show Route Tutorial Create Route Step
 *
 * Properties:
 * - carrier (string)
 * - cellular (boolean)
 * - eventSource (string)
 * - inTrackRecordingMode (boolean)
 * - online (boolean)
 * - tutorial (string)
 *
 */
class ShowRouteTutorialCreateRouteStep(
    carrier: String? = null,
    cellular: Boolean? = null,
    eventSource: EventSource? = null,
    inTrackRecordingMode: Boolean? = null,
    online: Boolean? = null,
    tutorial: Tutorial? = null,
) : BaseEvent() {
    init {
        eventType = "Show Route Tutorial Create Route Step"

        // Null arguments spread an empty array, so their keys never appear. For example,
        // cellular=false with eventSource=EventSource.ROUTE_TUTORIAL gives {cellular=false,
        // eventSource="route_tutorial"}; a Boolean false is kept, since only null is skipped.
        eventProperties = mutableMapOf(
            *carrier?.let { arrayOf("carrier" to it) }.orEmpty(),
            *cellular?.let { arrayOf("cellular" to it) }.orEmpty(),
            *eventSource?.let { arrayOf("eventSource" to it.value) }.orEmpty(),
            *inTrackRecordingMode?.let { arrayOf("inTrackRecordingMode" to it) }.orEmpty(),
            *online?.let { arrayOf("online" to it) }.orEmpty(),
            *tutorial?.let { arrayOf("tutorial" to it.value) }.orEmpty(),
        )
    }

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
        MEASURE_BEHAVIOR("measure_behavior")
    }

    /**
     * Each constant maps to a versioned string such as "tracks_1.0"; changing a value string
     * changes what gets recorded for that tutorial.
     */
    enum class Tutorial(val value: String) {
        ROUTE_1_0("route_1.0"),
        TRACKS_1_0("tracks_1.0"),
        TRACKS_2_0("tracks_2.0")
    }
}

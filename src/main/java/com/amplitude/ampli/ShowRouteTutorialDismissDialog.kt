/*
 * Builds an analytics event, a BaseEvent whose eventType is "Show Route Tutorial Dismiss Dialog".
 * The six nullable arguments are filtered into eventProperties. The two nested enums supply the
 * string values written for eventSource and tutorial.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * The no-argument constructor is private, so outside code must use the secondary constructor,
 * which sets eventType and the property map.
 */
class ShowRouteTutorialDismissDialog private constructor() : BaseEvent() {

    /**
     * Each argument goes through let into a one-pair array, or an empty array when null, and the
     * spread operator merges these into mutableMapOf. For example, cellular = true and tutorial =
     * Tutorial.ROUTE_1_0 give {"cellular" to true, "tutorial" to "route_1.0"}; no arguments give
     * an empty map.
     */
    constructor(
        carrier: String? = null,
        cellular: Boolean? = null,
        eventSource: EventSource? = null,
        inTrackRecordingMode: Boolean? = null,
        online: Boolean? = null,
        tutorial: Tutorial? = null,
    ) : this() {
        this.eventType = "Show Route Tutorial Dismiss Dialog"
        // Only non-null arguments become event properties
        this.eventProperties = mutableMapOf(
            *(carrier?.let { carrier -> arrayOf("carrier" to carrier) } ?: arrayOf()),
            *(cellular?.let { cellular -> arrayOf("cellular" to cellular) } ?: arrayOf()),
            *(eventSource?.let { eventSource -> arrayOf("eventSource" to eventSource.value) } ?: arrayOf()),
            *(inTrackRecordingMode?.let { inTrackRecordingMode -> arrayOf("inTrackRecordingMode" to inTrackRecordingMode) } ?: arrayOf()),
            *(online?.let { online -> arrayOf("online" to online) } ?: arrayOf()),
            *(tutorial?.let { tutorial -> arrayOf("tutorial" to tutorial.value) } ?: arrayOf()),
        )
    }

    /**
     * This type belongs to this class, so a same-named enum from a sibling event class will not
     * compile here. Only value is stored, never the constant name.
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
        MEASURE_BEHAVIOR("measure_behavior"),
    }

    /**
     * The constructor writes the value string, with its dot, not the constant name.
     */
    enum class Tutorial(val value: String) {
        ROUTE_1_0("route_1.0"),
        TRACKS_1_0("tracks_1.0"),
        TRACKS_2_0("tracks_2.0"),
    }
}

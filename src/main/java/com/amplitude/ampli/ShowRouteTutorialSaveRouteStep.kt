/*
 * Builds an analytics event, a BaseEvent typed "Show Route Tutorial Save Route Step". Its
 * constructor copies only the non-null arguments into eventProperties. The nested enums fix the
 * strings allowed for eventSource and tutorial.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * The private no-argument constructor leaves the secondary constructor as the only entry point for
 * outside callers.
 */
class ShowRouteTutorialSaveRouteStep private constructor() : BaseEvent() {

    /**
     * All parameters default to null, so callers name only what they know. For example, online =
     * false and eventSource = EventSource.MAP_TAP give {"online" to false, "eventSource" to
     * "map_tap"}. The six keys differ, so no entry overwrites another, and mutableMapOf keeps them
     * in argument order.
     */
    constructor(
        carrier: String? = null,
        cellular: Boolean? = null,
        eventSource: EventSource? = null,
        inTrackRecordingMode: Boolean? = null,
        online: Boolean? = null,
        tutorial: Tutorial? = null,
    ) : this() {
        this.eventType = "Show Route Tutorial Save Route Step"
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
     * This enum is nested in this class and is a separate type from the same-named enums in the
     * other event classes. The map receives value, not name.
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
     * The constructor puts value, for example "tracks_2.0" for TRACKS_2_0, under the "tutorial"
     * key.
     */
    enum class Tutorial(val value: String) {
        ROUTE_1_0("route_1.0"),
        TRACKS_1_0("tracks_1.0"),
        TRACKS_2_0("tracks_2.0"),
    }
}

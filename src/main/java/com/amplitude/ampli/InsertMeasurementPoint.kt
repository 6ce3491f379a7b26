/*
 * Builds the analytics event for a point added to a measurement. The constructor sets the event
 * name and puts only its non-null arguments into eventProperties. It takes the same arguments as
 * InsertMeasurementMidpoint except category. Every argument is optional, so the map may end up
 * empty.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * "Insert Measurement Point" event: a point was added to a measurement.
 */
class InsertMeasurementPoint private constructor() : BaseEvent() {

    /**
     * InsertMeasurementPoint
     *
     * Properties are only sent when they are not null.
     */
    constructor(carrier: String? = null,
                cellular: Boolean? = null,
                eventSource: EventSource? = null,
                inTrackRecordingMode: Boolean? = null,
                online: Boolean? = null) : this() {
        // The event is sent under this name, and the keys below become its property names.
        this.eventType = "Insert Measurement Point"
        // A null argument spreads an empty array, so its key is missing rather than null. For
        // example, cellular = true and eventSource = MAP_TAP gives {cellular=true,
        // eventSource=map_tap}, and calling with no arguments gives an empty map.
        this.eventProperties = mutableMapOf(
            *carrier?.let { arrayOf("carrier" to it) } ?: emptyArray(),
            *cellular?.let { arrayOf("cellular" to it) } ?: emptyArray(),
            *eventSource?.let { arrayOf("eventSource" to it.value) } ?: emptyArray(),
            *inTrackRecordingMode?.let { arrayOf("inTrackRecordingMode" to it) } ?: emptyArray(),
            *online?.let { arrayOf("online" to it) } ?: emptyArray()
        )
    }

    /**
     * The value string, not the constant name, is what goes into the property map. This nested
     * type is distinct from the other events' EventSource enums.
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

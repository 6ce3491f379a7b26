/*
 * Wraps one analytics event for the Amplitude SDK. Construction sets the constant event type, then
 * builds eventProperties from whichever of the six arguments are non-null, storing the Tutorial
 * and EventSource enums by their value strings. Because the event is fully set up inside the
 * constructor, it needs no further calls before being passed on as a BaseEvent.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * The private primary constructor leaves the secondary constructor as the only way to create this
 * event.
 */
class ShowTracksTutorialLocationMarkerStep private constructor() : BaseEvent() {

    constructor(
        carrier: String? = null,
        cellular: Boolean? = null,
        eventSource: EventSource? = null,
        inTrackRecordingMode: Boolean? = null,
        online: Boolean? = null,
        tutorial: Tutorial? = null
    ) : this() {
        eventType = "Show Tracks Tutorial Location Marker Step"

        // Each conditional adds nothing for a null argument, so absent values never appear as
        // keys. For example, cellular = true with the rest null gives {"cellular" to true}.
        eventProperties = mutableMapOf<String, Any?>(
            *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
            *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
            *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
            *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
            *(if (online != null) arrayOf("online" to online) else arrayOf()),
            *(if (tutorial != null) arrayOf("tutorial" to tutorial.value) else arrayOf()),
        )
    }

    /**
     * The event keeps value, so editing one of these strings changes the recorded data.
     */
    enum class Tutorial(val value: String) {
        ROUTE_1_0("route_1.0"),
        TRACKS_1_0("tracks_1.0"),
        TRACKS_2_0("tracks_2.0")
    }


    /**
     * Because this enum is nested in this class, its constants cannot be passed to another event
     * class's constructor.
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
        MEASURE_BEHAVIOR("measure_behavior")
    }
}

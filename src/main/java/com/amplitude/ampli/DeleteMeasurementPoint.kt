/*
 * Builds the "Delete Measurement Point" analytics event as an Amplitude BaseEvent. Unlike the area
 * and route point events, it takes no required arguments and no routing or drawing mode. The
 * constructor sets the event name and a property map built only from the arguments that are
 * non-null, with the event source reduced to its string value.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class DeleteMeasurementPoint private constructor() : BaseEvent() {

    /**
     * With every argument left at its default, DeleteMeasurementPoint() produces an empty property
     * map. DeleteMeasurementPoint(online = true, eventSource = EventSource.MAP_MENU) produces
     * eventSource to "map_menu" and online to true.
     */
    public constructor(
        carrier: String? = null,
        cellular: Boolean? = null,
        eventSource: EventSource? = null,
        inTrackRecordingMode: Boolean? = null,
        online: Boolean? = null,
    ) : this() {
        this.eventType = "Delete Measurement Point"
        // Optional properties are only included when they are set.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
            *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
            *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
            *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
            *(if (online != null) arrayOf("online" to online) else arrayOf()),
        )
    }

    /**
     * Only a constant's value string reaches the map, so editing a value changes what is recorded,
     * while renaming a constant does not.
     */
    public enum class EventSource(public val value: String) {
        DISAMBIGUATION_DRAWER(value = "disambiguation_drawer"),
        MAP_TAP(value = "map_tap"),
        MAP_LONG_TAP(value = "map_long_tap"),
        TRACK_DETAILS(value = "track_details"),
        ROUTE_DETAILS(value = "route_details"),
        EDIT_ELEMENT_ACTION(value = "edit_element_action"),
        MAP_ACTION_MENU(value = "map_action_menu"),
        AREA_DETAILS(value = "area_details"),
        ELEMENT_PAGE_FRAGMENT(value = "element_page_fragment"),
        WAYPOINT_DETAILS(value = "waypoint_details"),
        GAIA_LINK_RESOLVER(value = "gaia_link_resolver"),
        ROUTE_PLANNING_BEHAVIOR(value = "route_planning_behavior"),
        AREA_PLANNING_BEHAVIOR(value = "area_planning_behavior"),
        TRACK_CROPPING_BEHAVIOR(value = "track_cropping_behavior"),
        WAYPOINT_MARKING_BEHAVIOR(value = "waypoint_marking_behavior"),
        ELEVATION_CHART_BEHAVIOR(value = "elevation_chart_behavior"),
        DOWNLOAD_MAP_BEHAVIOR(value = "download_map_behavior"),
        TRACK_TUTORIAL(value = "track_tutorial"),
        ROUTE_TUTORIAL(value = "route_tutorial"),
        MAIN_MAP(value = "main_map"),
        MAP_MENU(value = "map_menu"),
        MAP_PACKS_MENU(value = "map_packs_menu"),
        REAUTH(value = "reauth"),
        SETTINGS_HELP(value = "settings_help"),
        MEASURE_BEHAVIOR(value = "measure_behavior"),
    }
}

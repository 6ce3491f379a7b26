/*
 * Builds a "Viewed Track Cropping Behavior" event: a BaseEvent subclass whose only work is in its
 * constructor, which sets eventType and then eventProperties. rotation, sessionDurationMs, sources
 * and zoom are always placed in the map. The nine nullable parameters are added only when
 * non-null, and eventSource is stored as its EventSource string.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Only the public constructor below can call this private one, so each instance is created with
 * its event type and properties already set.
 */
class ViewedTrackCroppingBehavior private constructor() : BaseEvent() {

    constructor(
        rotation: Double,

        sessionDurationMs: Int,

        sources: Array<Any?>,

        zoom: Double,

        carrier: String? = null,

        cellular: Boolean? = null,

        eventSource: EventSource? = null,

        inTrackRecordingMode: Boolean? = null,

        mapPackId: String? = null,

        online: Boolean? = null,

        overlays: Array<String>? = null,

        terrain: Boolean? = null,

        tilt: Double? = null,
    ) : this() {
        // This string is the only part of the constructor body that differs from the measure and
        // waypoint-marking events, which take identical parameters.
        eventType = "Viewed Track Cropping Behavior"

        // Optional properties are only included when they have a value
        eventProperties = mutableMapOf(
            *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
            *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
            *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
            *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
            *(if (mapPackId != null) arrayOf("mapPackId" to mapPackId) else arrayOf()),
            *(if (online != null) arrayOf("online" to online) else arrayOf()),
            *(if (overlays != null) arrayOf("overlays" to overlays) else arrayOf()),
            "rotation" to rotation,
            "sessionDurationMs" to sessionDurationMs,
            "sources" to sources,
            *(if (terrain != null) arrayOf("terrain" to terrain) else arrayOf()),
            *(if (tilt != null) arrayOf("tilt" to tilt) else arrayOf()),
            "zoom" to zoom,
        )
    }

    /**
     * Used for the eventSource argument; for example, TRACK_DETAILS is stored as "track_details".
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

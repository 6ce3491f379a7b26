/*
 * Builds the "Delete Route Point" analytics event with the same arguments and property keys as the
 * area point event. The public constructor fills eventType and eventProperties in one step.
 * Required isNewRoute and routingMode are always present, and the six optional values appear only
 * when non-null. Enum arguments are stored as their value strings.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * A private no-argument constructor leaves the public one as the only way to create this event, so
 * the name and property map are never left unset.
 */
class DeleteRoutePoint private constructor() : BaseEvent() {

    /**
     * Example: isNewRoute = false, routingMode = RoutingMode.AUTO and drawingMode =
     * DrawingMode.FREEHAND give three entries: drawingMode to "freehand", isNewRoute to false and
     * routingMode to "auto".
     */
    public constructor(
        isNewRoute: Boolean,
        routingMode: RoutingMode,
        carrier: String? = null,
        cellular: Boolean? = null,
        drawingMode: DrawingMode? = null,
        eventSource: EventSource? = null,
        inTrackRecordingMode: Boolean? = null,
        online: Boolean? = null,
    ) : this() {
        // Optional pairs are spread from single-pair or empty arrays, so absent values produce
        // missing keys rather than null entries. The insertion order, kept by mutableMapOf, is
        // alphabetical.
        this.eventType = "Delete Route Point"
        // Optional properties are only included when they are set.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
            *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
            *(if (drawingMode != null) arrayOf("drawingMode" to drawingMode.value) else arrayOf()),
            *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
            *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
            "isNewRoute" to isNewRoute,
            *(if (online != null) arrayOf("online" to online) else arrayOf()),
            "routingMode" to routingMode.value,
        )
    }

    public enum class RoutingMode(public val value: String) {
        PEDESTRIAN(value = "pedestrian"),
        BICYCLE(value = "bicycle"),
        AUTO(value = "auto"),
        /**
         * The recorded string is "point-to-point" with hyphens, and it does not follow the
         * constant's underscore spelling.
         */
        POINT_TO_POINT(value = "point-to-point"),
        UNSPECIFIED(value = "unspecified"),
    }

    public enum class DrawingMode(public val value: String) {
        NONE(value = "none"),
        FREEHAND(value = "freehand"),
    }

    /**
     * This enum is nested in this class, so it is a distinct type from the identical lists in the
     * other event classes. A caller must use DeleteRoutePoint.EventSource here.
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

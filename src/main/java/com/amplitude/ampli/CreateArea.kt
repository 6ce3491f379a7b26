/*
 * Builds the area-creation event, whose seven properties are all optional, so a call with no
 * arguments yields an empty property map. Enum arguments are stored as their string value, and
 * strings and booleans as given. EventSource and Location list the allowed strings for the two
 * enum-backed keys.
 */
package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

class CreateArea private constructor() : BaseEvent() {

    /**
     * Every parameter defaults to null, and each null one is omitted from the map instead of being
     * sent as a null value.
     */
    constructor(
        carrier: String? = null,
        category: String? = null,
        cellular: Boolean? = null,
        eventSource: EventSource? = null,
        inTrackRecordingMode: Boolean? = null,
        location: Location? = null,
        online: Boolean? = null,
    ) : this() {
        this.eventType = "Create Area"
        // With cellular = false and location = PROFILE, the map is cellular = false and location =
        // "profile"; false is non-null, so it is kept.
        this.eventProperties = mutableMapOf<String, Any?>(
            *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
            *(if (category != null) arrayOf("category" to category) else arrayOf()),
            *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
            *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
            *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
            *(if (location != null) arrayOf("location" to location.value) else arrayOf()),
            *(if (online != null) arrayOf("online" to online) else arrayOf()),
        )
    }

    /**
     * The string, not the constant name, lands under eventSource, so renaming a constant leaves
     * recorded data unchanged but editing a string changes it.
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
     * These strings mix styles, such as "controls-drawer" and "Main map long press", and each is
     * sent verbatim under location.
     */
    enum class Location(val value: String) {
        DISAMBIGUATION("disambiguation"),
        CONTROLS_DRAWER("controls-drawer"),
        SAVED_ITEMS_SIDEBAR("saved-items-sidebar"),
        MAIN_MAP_LONG_PRESS("Main map long press"),
        CREATE_ROUTE_BUTTON("Create route button"),
        ITEM_DETAILS_ACTION_MENU("item-details-action-menu"),
        FOLDER_DETAILS("folder-details"),
        CREATE_AREA_BUTTON("Create area button"),
        LAYER_PREVIEW_SNACKBAR("layer-preview-snackbar"),
        DATASUMMARY_TABLE("datasummary-table"),
        EDIT_SIDEBAR("edit-sidebar"),
        DETAILS_PAGE_HEADER("details-page-header"),
        PROFILE("profile"),
    }
}

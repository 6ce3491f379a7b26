package ly.iterative.itly

/**
 * User cancels editing of a drawn (area) geometry. The changes to be discarded are limited to those
 * they made during the current editing session. This event should maintain the same properties as
 * "Start Edit Area" events, while also adding an 'isNewRoute' property to indicate whether the
 * user was editing a route that had been saved prior to their edit session.
 */
class CancelAreaEdit(
    /** Keeping the 'isNewRoute' attribute for consistency in 'Save' vs. 'Cancel Route (Area) Edit' events. */
    isNewRoute: Boolean,
    /** (for route edits only) 
     */
    routingMode: RoutingMode,
    /** Mobile Carrier Network 
     */
    carrier: String? = null,
    /** Whether Network is cellular. 
     */
    cellular: Boolean? = null,
    /** User's current drawing mode 
     */
    drawingMode: DrawingMode? = null,
    /** Contains all the allowed values for `eventSource` event property.
     */
    eventSource: EventSource? = null,
    /** True if event occurs while activity recording is running 
     */
    inTrackRecordingMode: Boolean? = null,
    /** Whether user is online 
     */
    online: Boolean? = null,
) : Event(
    "Cancel Area Edit",
    // Optional properties are only added when they are set
    mapOf<String, Any>(
                   *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
                *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
                *(if (drawingMode != null) arrayOf("drawingMode" to drawingMode.value) else arrayOf()),
                *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
                *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
                "isNewRoute" to isNewRoute,
                *(if (online != null) arrayOf("online" to online) else arrayOf()),
                "routingMode" to routingMode.value,
            ),
    "a1632533-aff4-441d-85da-8cc1ea2ab5db",
    "6.0.0",
){
    /** User's current drawing mode   */
    enum class DrawingMode(val value: String) {
      /**
       * Only the value string is sent, under the "drawingMode" key. The constant name and ordinal
       * never reach the payload. Passing NONE differs from passing null: NONE sends "none", while
       * null leaves the "drawingMode" key out of the map entirely.
       */
      NONE("none"),
      /**
       * This type is nested in CancelAreaEdit, so it is a distinct type from the DrawingMode of
       * other event classes, even where the values match. A value from another event's enum cannot
       * be passed here. A new constant needs a comma after FREEHAND.
       */
      FREEHAND("freehand")
    }

    /** Contains all the allowed values for `eventSource` event property. */
    enum class EventSource(val value: String) {
        /** User tapped "Plan Route" button in Disambiguation Drawer   */
        DISAMBIGUATION_DRAWER("disambiguation_drawer"),

        /** User tapped "Plan a route" button in map tap context menu   */
        MAP_TAP("map_tap"),

        /** User tapped "Plan a route" button in map long-tap context menu   */
        MAP_LONG_TAP("map_long_tap"),

        /** User tapped "Route Planning" button in Track Details panel   */
        TRACK_DETAILS("track_details"),

        /** User tapped "Edit geometry" action in Route Details panel   */
        ROUTE_DETAILS("route_details"),

        /** User tapped an edit element action   */
        EDIT_ELEMENT_ACTION("edit_element_action"),

        /** User tapped "Plan route here" on Map Action Menu   */
        MAP_ACTION_MENU("map_action_menu"),

        /** User tapped "Plan a route" button in Area Details panel   */
        AREA_DETAILS("area_details"),

        /** This event originates from the Element Page Fragment.   */
        ELEMENT_PAGE_FRAGMENT("element_page_fragment"),

        /** User tapped "Mark Position" button on Waypoint Details panel   */
        WAYPOINT_DETAILS("waypoint_details"),

        /** This event is triggered by the link resolver.   */
        GAIA_LINK_RESOLVER("trailhub_link_resolver"),

        /** User tapped an "Adjust" button on the Measure control, which displayed the Route Planning Behavior panel. 
     */
        ROUTE_PLANNING_BEHAVIOR("route_planning_behavior"),

        /** User tapped an "Adjust" button on the Measure control, which displayed the Area Planning Behavior panel. 
     */
        AREA_PLANNING_BEHAVIOR("area_planning_behavior"),

        /** User tapped an "Adjust" button on the Record Track control, which displayed the Track Cropping Behavior panel   */
        TRACK_CROPPING_BEHAVIOR("track_cropping_behavior"),

        /** User tapped an "Adjust" button on the Mark Map Position control, which displayed the Waypoint Marking Behavior panel   */
        WAYPOINT_MARKING_BEHAVIOR("waypoint_marking_behavior"),

        /** User tapped an "Adjust" button on the Elevation Chart control, which displayed the Elevation Chart Behavior panel   */
        ELEVATION_CHART_BEHAVIOR("elevation_chart_behavior"),

        /** User tapped an "Adjust" button on the Download Map control, which displayed the Download Map Behavior panel   */
        DOWNLOAD_MAP_BEHAVIOR("download_map_behavior"),

        /** User accessed the track tutorial by selecting "How to Use Tracks" in Tutorial menu   */
        TRACK_TUTORIAL("track_tutorial"),

        /** User accessed the route tutorial by selecting "How to Plan Routes" from the Tutorial menu   */
        ROUTE_TUTORIAL("route_tutorial"),

        /** Event originates from the main map   */
        MAIN_MAP("main_map"),

        /** Event originates from the map menu   */
        MAP_MENU("map_menu"),

        /** User tapped "Remove from my maps..." in Map Packs Menu   */
        MAP_PACKS_MENU("map_packs_menu"),

        /** User tapped "Re-Authorize" button   */
        REAUTH("reauth"),

        /** User tapped the "Support" link under "Account Settings" in the Settings menu.   */
        SETTINGS_HELP("settings_help"),
    }

    /** The routing mode that is currently in use   */
    enum class RoutingMode(val value: String) {
        /** "Pedestrian: Hike, Walk, Run"   */
        PEDESTRIAN("pedestrian"),

        /** "Bicycle: Ride, Road, Gravel, MTB, E-MTB "   */
        BICYCLE("bicycle"),

        /** "Auto: Drive, Motorcycle "   */
        AUTO("auto"),

        /** Placeholder value   */
        POINT_TO_POINT("point-to-point"),

        /**
         * routingMode is the only enum parameter with no default, and its key is always in the
         * map, so a caller passes UNSPECIFIED when no mode applies and cannot omit it. Value
         * strings are sent exactly as written, so "point-to-point" keeps its hyphen. For example,
         * UNSPECIFIED with isNewRoute false and nothing else set gives a map of just "isNewRoute"
         * to false and "routingMode" to "unspecified".
         */
        UNSPECIFIED("unspecified"),
    }
}

package ly.iterative.itly

/**
 * User cancels editing of a drawn (route) geometry. The changes to be discarded are limited to those
 * they made during the current editing session. This event should maintain the same properties as
 * "Start Edit Route" events, while also adding an 'isNewRoute' property to indicate whether the
 * user was editing a route that had been saved prior to their edit session.
 */
class CancelRouteEdit(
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
    "Cancel Route Edit",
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
    "04a46687-c59f-47ac-b6ab-a42c531b7e57",
    "6.0.0",
){
    /** User's current drawing mode   */
    enum class DrawingMode(val value: String) {
      /**
       * Only the value string goes into the map, under "drawingMode". Renaming the constant leaves
       * the payload unchanged, but editing the string changes what is recorded. NONE is not the
       * same as null: NONE sends "none", while null omits the "drawingMode" key altogether.
       */
      NONE("none"),
      /**
       * Because this enum is nested in CancelRouteEdit, it cannot be passed where
       * CancelAreaEdit.DrawingMode is expected, even though both carry the same strings. Adding a
       * constant after FREEHAND needs a comma after it.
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
         * routingMode has no default and is always put in the map, so UNSPECIFIED is the value to
         * pass when no mode applies. Strings are sent verbatim, which is why "point-to-point"
         * keeps its hyphen. For example, isNewRoute true, routingMode BICYCLE and online false
         * give "isNewRoute" to true, "online" to false and "routingMode" to "bicycle", with the
         * unset carrier, cellular, drawingMode, eventSource and inTrackRecordingMode keys absent.
         */
        UNSPECIFIED("unspecified"),
    }
}

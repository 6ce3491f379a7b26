package ly.iterative.itly

/**
 * User is starting a new experience.
 */
class ClassifyNewUserExperience(
    /** Mobile Carrier Network 
     */
    carrier: String? = null,
    /** Whether Network is cellular. 
     */
    cellular: Boolean? = null,
    /** Contains all the allowed values for `eventSource` event property.
     */
    eventSource: EventSource? = null,
    /** True if event occurs while activity recording is running 
     */
    inTrackRecordingMode: Boolean? = null,
    /** Whether user is online 
     */
    online: Boolean? = null,
    /** Tutorial version 
     */
    tutorial: Tutorial? = null,
) : Event(
    "Classify New User Experience",
    // Optional properties are only added when they are set
    mapOf<String, Any>(
                   *(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
                *(if (cellular != null) arrayOf("cellular" to cellular) else arrayOf()),
                *(if (eventSource != null) arrayOf("eventSource" to eventSource.value) else arrayOf()),
                *(if (inTrackRecordingMode != null) arrayOf("inTrackRecordingMode" to inTrackRecordingMode) else arrayOf()),
                *(if (online != null) arrayOf("online" to online) else arrayOf()),
                *(if (tutorial != null) arrayOf("tutorial" to tutorial.value) else arrayOf()),
            ),
    "fd58b7c4-fcc5-4c59-9b27-435c33c31998",
    "9.0.0",
){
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

    /** Tutorial version   */
    enum class Tutorial(val value: String) {
        /**
         * Every parameter of this event defaults to null, so a call with no arguments sends an
         * empty property map. In that case the event is told apart only by its name, id and
         * version. The "tutorial" key is added only when a Tutorial is given.
         */
        ROUTE_1_0("route_1.0"),

        /**
         * Value strings keep the dot, as in "tracks_1.0". A dot cannot appear in a Kotlin
         * identifier, so constant names use an underscore and upper case instead. Compare received
         * data against value, not against name.
         */
        TRACKS_1_0("tracks_1.0"),

        /**
         * The value is the exact string recorded, so editing "tracks_2.0" changes the data while
         * renaming the constant does not. For example, online = true and tutorial = TRACKS_2_0
         * yield "online" to true and "tutorial" to "tracks_2.0". Keys follow the order written in
         * the map.
         */
        TRACKS_2_0("tracks_2.0"),
    }
}

package ly.iterative.itly

/**
 * This event is fired while the user views the area planning behavior.
 *
 * @param rotation The bearing rotation in the area planning mode.
 * @param sessionDurationMs The amount of ms where a user was in area planning view since the last area planning view event fired.
 * @param sources An array of sources that are on the screen and/or open.
 * @param zoom The current map zoom.
 * @param carrier Current carrier
 * @param cellular Whether the connection is cellular
 * @param eventSource <disambiguation_drawer|map_tap|map_long_tap|track_details|route_details|edit_element_action|map_action_menu|area_details|element_page_fragment|waypoint_details|gaia_link_resolver|route_planning_behavior|area_planning_behavior|track_cropping_behavior|waypoint_marking_behavior|elevation_chart_behavior|download_map_behavior|track_tutorial|route_tutorial|main_map|map_menu|map_packs_menu|reauth|settings_help>
 * @param inTrackRecordingMode Whether track recording mode is on
 * @param mapPackId map pack id selected
 * @param online Whether the app is online
 * @param overlays The overlay layers turned on.
 * @param terrain Whether terrain is turned on
 * @param tilt The map tilt in the area planning mode.
 */
public class ViewedAreaPlanningBehavior(
   rotation: Double,
   sessionDurationMs: Int,
   sources: Array<Any>,
   zoom: Double,
   carrier: String? = null,
   cellular: Boolean? = null,
   eventSource: EventSource? = null,
   inTrackRecordingMode: Boolean? = null,
   mapPackId: String? = null,
   online: Boolean? = null,
   overlays: Array<String>? = null,
   terrain: Boolean? = null,
   tilt: Double? = null
) : Event (
   "Viewed Area Planning Behavior",
   mapOf(*listOfNotNull<Pair<String, Any>>(carrier?.let{ "carrier" to it}, cellular?.let{ "cellular" to it}, eventSource?.let{ "eventSource" to it.value}, inTrackRecordingMode?.let{ "inTrackRecordingMode" to it}, mapPackId?.let{ "mapPackId" to it}, online?.let{ "online" to it}, overlays?.let{ "overlays" to it}, "rotation" to rotation, "sessionDurationMs" to sessionDurationMs, "sources" to sources, terrain?.let{ "terrain" to it}, tilt?.let{ "tilt" to it}, "zoom" to zoom).toTypedArray()),
   "3c3cb0a4-9d94-49a1-9116-a60230c2333b",
   "7.0.0"
) {
   // value is stored under "eventSource". As with every other nullable argument, a null leaves its
   // key out of the map rather than sending null. rotation, sessionDurationMs, sources and zoom
   // are always present. This enum repeats the strings of ViewContactSupportForm.EventSource but
   // is a distinct type, so a value from one cannot be passed to the other. Adding a source means
   // editing both enums if they are to keep matching.
   public enum class EventSource(public val `value`: String) {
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
    }
}

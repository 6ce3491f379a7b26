package ly.iterative.itly

/**
 * Occurs when waypoint marking behavior is rendered into view
 */
@Suppress("UNUSED_PARAMETER")
public class ViewedWaypointMarkingBehavior(
  /**
   * The bearing of the map (degrees clockwise from north)
   */
  rotation: Double,
  /**
   * Duration of the marking session
   */
  sessionDurationMs: Int,
  /**
   * Different sources to spawn the waypoint marking behavior
   */
  sources: Array<Any>,
  /**
   * Zoom level of the map
   */
  zoom: Double,
  /**
   * Client device carrier
   */
  carrier: String? = null,
  /**
   * Indicates whether current network type is cellular
   */
  cellular: Boolean? = null,
  /**
   * Which part of the application generated the event
   */
  eventSource: EventSource? = null,
  /**
   * Indicates whether map is in track recording mode
   */
  inTrackRecordingMode: Boolean? = null,
  /**
   * Identifier for the currently selected map pack
   */
  mapPackId: String? = null,
  /**
   * Whether or not user is online
   */
  online: Boolean? = null,
  /**
   * Overlay styles in use
   */
  overlays: Array<String>? = null,
  /**
   * Whether or not the terrain background is enabled
   */
  terrain: Boolean? = null,
  /**
   * The two-dimensional viewing angle of the map (degrees from vertical)
   */
  tilt: Double? = null,

) : Event(
  "Viewed Waypoint Marking Behavior",
  mapOf(*(if (carrier != null) arrayOf("carrier" to carrier) else arrayOf()),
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
),
  "50c64697-3540-481c-92fd-29ad767e000f",
  "5.0.0"
) {
  /**
   * Which part of the application generated the event
   */
  public enum class EventSource(val value: String) {
      /**
       * The value string, not the constant name, is what gets sent as the eventSource property.
       * Renaming a constant leaves recorded data unchanged, but editing a value string changes it.
       * Each value is the lowercase snake_case form of its name, and new entries follow that
       * pattern. Only value is read when building the event, so reordering entries does not change
       * what is sent.
       */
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

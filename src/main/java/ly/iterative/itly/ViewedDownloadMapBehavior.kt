package ly.iterative.itly

/**
 * Viewed the download workflow
 *
 * @property rotation Terminal value when ending the session.
 * @property sessionDurationMs Time elapsed in milliseconds since this session started.
 * @property sources Set of all sources involved in this session.
 * @property zoom Terminal value when ending the session.
 * @property carrier The name of the cellular carrier from the device.
 * @property cellular Whether the device is using a cellular connection.
 * @property eventSource The identifier of the event that caused this behavior
 * @property inTrackRecordingMode Whether the user was in track recording mode.
 * @property mapPackId The identifier of the map pack.
 * @property online Whether the device has a connection.
 * @property overlays Set of all overlays involved in this session.
 * @property terrain Whether the terrain was enabled at the end of the session.
 * @property tilt Terminal value when ending the session.
 */

class ViewedDownloadMapBehavior(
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
  tilt: Double? = null,
) : Event(
  "Viewed Download Map Behavior",
  mapOf(
    *listOfNotNull(
      carrier?.let {"carrier" to it},
      cellular?.let {"cellular" to it},
      eventSource?.let {"eventSource" to it.value},
      inTrackRecordingMode?.let {"inTrackRecordingMode" to it},
      mapPackId?.let {"mapPackId" to it},
      online?.let {"online" to it},
      overlays?.let {"overlays" to it},
      "rotation" to rotation,
      "sessionDurationMs" to sessionDurationMs,
      "sources" to sources,
      terrain?.let {"terrain" to it},
      tilt?.let {"tilt" to it},
      "zoom" to zoom,
    ).toTypedArray(),
  ),
  "b55b878c-83f8-4d49-a44d-021a46aa9678",
  "5.0.0",
) {

  // Each behavior event declares its own copy of this enum, so a constant from another event's
  // EventSource is a different type and will not compile here. Only the value string goes into the
  // properties map, under "eventSource". Renaming or reordering constants leaves the sent data
  // unchanged, but editing a value string changes it. A null eventSource drops the key entirely
  // rather than sending null.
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
    /**
     * This event's own behavior is also a valid source, so a download map session may report
     * itself as its origin.
     */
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

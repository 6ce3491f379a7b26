package ly.iterative.itly

/**
 * Viewed the Route Planning workflow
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
 * @property scaleDurationMs Time spent scaling, in milliseconds.
 * @property scrubDurationMs Time spent scrubbing, in milliseconds.
 * @property terrain Whether the terrain was enabled at the end of the session.
 * @property tilt Terminal value when ending the session.
 */

class ViewedRoutePlanningBehavior(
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
  scaleDurationMs: Int? = null,
  scrubDurationMs: Int? = null,
  terrain: Boolean? = null,
  tilt: Double? = null,
) : Event(
  "Viewed Route Planning Behavior",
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
      scaleDurationMs?.let {"scaleDurationMs" to it},
      scrubDurationMs?.let {"scrubDurationMs" to it},
      "sessionDurationMs" to sessionDurationMs,
      "sources" to sources,
      terrain?.let {"terrain" to it},
      tilt?.let {"tilt" to it},
      "zoom" to zoom,
    ).toTypedArray(),
  ),
  "0c99c019-36c4-4b8e-a495-a3b1fdbe2343",
  "7.0.0",
) {

  // This enum is nested per event, so ViewedRoutePlanningBehavior.EventSource must be used here
  // even though its entries match the other behavior events one for one. The map gets value, not
  // name, under "eventSource", and a null argument omits the key. Each value is the lowercase
  // snake-case form of its constant name, and changing one alters what is sent.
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
    /**
     * ROUTE_PLANNING_BEHAVIOR allows this event to cite itself as the source of the session.
     */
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

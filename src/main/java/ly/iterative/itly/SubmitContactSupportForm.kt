/*
 * Builds the "Submit Contact Support Form" event with an optional eventSource property. A null
 * eventSource yields no pair, listOfNotNull drops it, and the spread turns whatever remains into
 * mapOf arguments. As a result, SubmitContactSupportForm() produces an empty map while a given
 * source produces exactly one entry.
 */
package ly.iterative.itly

class SubmitContactSupportForm(
  eventSource: EventSource? = null,
): Event(
  "Submit Contact Support Form",
  mapOf(
    *listOfNotNull(
      eventSource?.let { "eventSource" to it.value },
    ).toTypedArray(),
  ),
  "063cd4c3-48c7-42bf-be12-ad6fa655c56d",
  "0.0.1",
)
{
  // Each constant carries a snake_case value string, and that string, not the constant name, is
  // stored under "eventSource", e.g. MAP_LONG_TAP gives "map_long_tap". The suppression only
  // silences a naming check and has no runtime effect.
  @Suppress("EnumEntryName")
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
  }
}

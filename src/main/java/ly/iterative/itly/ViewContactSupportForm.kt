/*
 * Defines the "View Contact Support Form" event, whose only property is an optional event source.
 * The constructor hands Event a fixed name, id and version "0.0.1", plus a property map built from
 * non-null pairs only: passing null, or calling the no-argument overload, yields an empty map,
 * while passing MAP_TAP yields {"eventSource" to "map_tap"}.
 */
package ly.iterative.itly

/**
 * This event is fired when the contact support form is viewed.
 *
 * @param eventSource <disambiguation_drawer|map_tap|map_long_tap|track_details|route_details|edit_element_action|map_action_menu|area_details|element_page_fragment|waypoint_details|gaia_link_resolver|route_planning_behavior|area_planning_behavior|track_cropping_behavior|waypoint_marking_behavior|elevation_chart_behavior|download_map_behavior|track_tutorial|route_tutorial|main_map|map_menu|map_packs_menu|reauth|settings_help>
 */
public class ViewContactSupportForm @JvmOverloads public constructor(
   eventSource: EventSource? = null
) : Event (
   "View Contact Support Form",
   mapOf(*listOfNotNull<Pair<String, Any>>(eventSource?.let{ "eventSource" to it.value}).toTypedArray()),
   "6f7c02e1-e5e7-4c4c-985d-da8859a371cd",
   "0.0.1"
) {
   // Only a constant's value string is put into the event properties, so renaming a constant
   // leaves recorded data unchanged, but editing its string changes what is sent.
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
      /**
       * Kotlin allows the trailing comma, so new constants can be appended after this one without
       * touching it.
       */
      SETTINGS_HELP("settings_help"),
    }
}

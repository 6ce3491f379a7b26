/*
 * Builds the "Settings: Toggle Terrain Maps" event; only enabled is required. Any of carrier,
 * cellular, eventSource, inTrackRecordingMode or online passed as null is filtered out before
 * mapOf, so it does not appear as a key at all. For example, passing enabled = false and online =
 * true gives the map "enabled" to false, "online" to true, in that order.
 */
package ly.iterative.itly

class SettingsToggleTerrainMaps(
	enabled: Boolean,
	carrier: String? = null,
	cellular: Boolean? = null,
	eventSource: EventSource? = null,
	inTrackRecordingMode: Boolean? = null,
	online: Boolean? = null

): Event (
	name = "Settings: Toggle Terrain Maps",
	properties = mapOf(
		*listOfNotNull(
	carrier?.let { "carrier" to it }, 
	cellular?.let { "cellular" to it }, 
	"enabled" to enabled, 
	eventSource?.let { "eventSource" to it.value }, 
	inTrackRecordingMode?.let { "inTrackRecordingMode" to it }, 
	online?.let { "online" to it }
	).toTypedArray()

	),
	id = "b990de33-b555-464d-9999-81697659f404",
	version = "7.0.0"
) {
	// Because this enum is nested in the class, a SettingsToggleGlobeMaps.EventSource value cannot
	// be passed here. Each constant is sent as its value string, such as "reauth" for REAUTH.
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
		SETTINGS_HELP("settings_help")
	}
}

/*
 * Builds the "Settings: Toggle Globe Maps" event from the required enabled flag and five optional
 * context values. listOfNotNull removes each optional pair whose argument is null before the
 * spread into mapOf, so the map holds only keys that were given values. For example,
 * SettingsToggleGlobeMaps(true) yields just "enabled" to true. The keys are listed alphabetically,
 * and mapOf keeps that order.
 */
package ly.iterative.itly

class SettingsToggleGlobeMaps(
	enabled: Boolean,
	carrier: String? = null,
	cellular: Boolean? = null,
	eventSource: EventSource? = null,
	inTrackRecordingMode: Boolean? = null,
	online: Boolean? = null

): Event (
	name = "Settings: Toggle Globe Maps",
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
	id = "5ca12921-df36-4bc2-bb63-823f3b40d12b",
	version = "7.0.0"
) {
	// Each source is sent as its snake_case value, so MAP_LONG_TAP becomes "map_long_tap". This
	// nested enum is a distinct type from the one in SettingsToggleTerrainMaps, even though their
	// entries match.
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

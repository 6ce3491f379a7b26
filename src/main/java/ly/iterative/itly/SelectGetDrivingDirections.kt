/*
 * Builds the "Select Get Driving Directions" event; a null category is left out of the map.
 */
package ly.iterative.itly

class SelectGetDrivingDirections(
	objectType: ObjectType,
	category: String? = null

): Event (
	name = "Select Get Driving Directions",
	properties = mapOf(
		*listOfNotNull(
	category?.let { "category" to it }, 
	"objectType" to objectType.value
	).toTypedArray()

	),
	id = "0867e7fd-c382-4011-a1a8-9123c4c35576",
	version = "4.0.0"
) {
	// Sent by value, so MARKED_LOCATION becomes "markedLocation".
	enum class ObjectType(val value: String) {
		AREA("area"),
		ROUTE("route"),
		TRACK("track"),
		WAYPOINT("waypoint"),
		MARKED_LOCATION("markedLocation"),
		FOLDER("folder"),
		KNOWN_ROUTE("knownRoute")
	}
}

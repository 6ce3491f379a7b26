/*
 * Builds the "Select Edit Object" event; listOfNotNull drops a null category, so only "type"
 * remains.
 */
package ly.iterative.itly

class SelectEditObject(
	/** The type of the object being edited.
	*/
	type: Type,
	category: String? = null

): Event (
	name = "Select Edit Object",
	properties = mapOf(
		*listOfNotNull(
	category?.let { "category" to it }, 
	"type" to type.value
	).toTypedArray()

	),
	id = "79a9ca1d-fa47-461d-8bda-9353ad6065c1",
	version = "2.0.1"
) {
	// Each constant is sent as its value string, so ROUTE becomes "route".
	enum class Type(val value: String) {
		AREA("area"),
		FOLDER("folder"),
		ROUTE("route"),
		WAYPOINT("waypoint"),
		TRACK("track")
	}
}

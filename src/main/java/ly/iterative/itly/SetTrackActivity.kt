/*
 * Builds the "Set Track Activity" event; the activity array is always included, while a null
 * location or trackState is omitted.
 */
package ly.iterative.itly

class SetTrackActivity(
	/** The selected activity list.
	*/
	activity: Array<String>,
	location: String? = null,
	trackState: String? = null

): Event (
	name = "Set Track Activity",
	properties = mapOf(
		*listOfNotNull(
	"activity" to activity, 
	location?.let { "location" to it }, 
	trackState?.let { "trackState" to it }
	).toTypedArray()

	),
	id = "257e4c5c-95fc-4a2b-aba3-e1bd228281dd",
	version = "1.0.2"
)

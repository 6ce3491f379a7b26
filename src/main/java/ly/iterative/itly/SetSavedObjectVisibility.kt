package ly.iterative.itly

/**
 * A null category omits its key, leaving only "isVisible".
 */
class SetSavedObjectVisibility(
	/** true if the saved object is visible; false if hidden
	*/
	isVisible: Boolean,
	category: String? = null

): Event (
	name = "Set Saved Object Visibility",
	properties = mapOf(
		*listOfNotNull(
	category?.let { "category" to it }, 
	"isVisible" to isVisible
	).toTypedArray()

	),
	id = "0c352e3c-b953-47ee-a21c-0f514b469a71",
	version = "1.0.1"
)

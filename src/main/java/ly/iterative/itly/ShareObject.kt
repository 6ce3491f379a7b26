/*
 * Builds the "Share Object" event; objectType is a plain string here, and a null category is
 * omitted.
 */
package ly.iterative.itly

class ShareObject(
	objectType: String,
	category: String? = null

): Event (
	name = "Share Object",
	properties = mapOf(
		*listOfNotNull(
	category?.let { "category" to it }, 
	"objectType" to objectType
	).toTypedArray()

	),
	id = "056e5465-299b-45a9-b8fa-bc140dd26d74",
	version = "3.0.1"
)

/*
 * Builds the "Search Map Menu" event, storing the search term under "term".
 */
package ly.iterative.itly

class SearchMapMenu(
	term: String

): Event (
	name = "Search Map Menu",
	properties = mapOf(
	"term" to term

	),
	id = "8c9b24cc-516a-404c-b4f0-d6962563e463",
	version = "1.0.0"
)

/*
 * Defines the "Search for Nat Geo Map" event, which carries no properties.
 */
package ly.iterative.itly

class SearchForNatGeoMap: Event (
	name = "Search for Nat Geo Map",
	properties = mapOf(),
	id = "514b15ff-d873-46e2-b848-2a2a35b05f81",
	version = "1.0.0"
)

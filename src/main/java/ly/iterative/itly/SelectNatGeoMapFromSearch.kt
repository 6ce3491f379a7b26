/*
 * Defines the "Select Nat Geo Map From Search" event with no properties.
 */
package ly.iterative.itly

class SelectNatGeoMapFromSearch: Event (
	name = "Select Nat Geo Map From Search",
	properties = mapOf(),
	id = "863cc1a0-3d7d-4504-98c4-7ad46129d216",
	version = "1.0.0"
)

/*
 * Builds the Toggle Saved Item event with two required properties, newState and savedItemType, and
 * both are always in the map.
 */
package ly.iterative.itly

class ToggleSavedItem(newState: Boolean, savedItemType: String) :
    Event(
        name = "Toggle Saved Item",
        properties = mapOf("newState" to newState, "savedItemType" to savedItemType),
        id = "0643de2e-b43b-43de-9767-046b21bf55ff",
        version = "2.0.1"
    ) {
}

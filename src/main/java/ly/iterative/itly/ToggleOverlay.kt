/*
 * Builds the Toggle Overlay event; newState and overlayName are both required and always present
 * in the property map.
 */
package ly.iterative.itly

class ToggleOverlay(newState: Boolean, overlayName: String) :
    Event(
        name = "Toggle Overlay",
        properties = mapOf("newState" to newState, "overlayName" to overlayName),
        id = "54e00623-7a7e-42e7-8706-31e421dc3c82",
        version = "1.0.0"
    ) {
}

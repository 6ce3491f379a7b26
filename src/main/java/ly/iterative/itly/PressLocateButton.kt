/*
 * Builds the "Press Locate Button" event, whose map holds category only when it is given and is
 * otherwise empty.
 */
package ly.iterative.itly

class PressLocateButton(
    category: String? = null,
):
    Event(
        "Press Locate Button",
        listOfNotNull(
            category?.let { "category" to it },
        ).toMap(),
        "ca706f91-6ec9-488a-bdb1-374f387e00ea",
        "1.0.1",
    )

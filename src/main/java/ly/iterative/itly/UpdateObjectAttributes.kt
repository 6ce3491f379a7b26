/*
 * Builds the Update Object Attributes event: type is required and sent as its lowercase value,
 * while category and edited appear only when non-null.
 */
package ly.iterative.itly

class UpdateObjectAttributes(
    type: Type,
    category: String? = null,
    edited: String? = null
) :
    Event(
        name = "Update Object Attributes",
        properties = mapOf(*listOfNotNull(
            category?.let { "category" to it },
            edited?.let { "edited" to it },
            "type" to type.value
        ).toTypedArray()),
        id = "a7787445-dde9-474e-af6e-e4b9b35ef5fd",
        version = "2.0.2"
    ) {

    // For example, FOLDER with no category or edited gives a one-entry map, type=folder.
    enum class Type(val value: String) {
        AREA("area"),
        ROUTE("route"),
        TRACK("track"),
        WAYPOINT("waypoint"),
        FOLDER("folder")
    }
}

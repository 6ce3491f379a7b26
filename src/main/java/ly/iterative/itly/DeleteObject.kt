/*
 * Builds the "Delete Object" event. type is always sent as its lowercase value string, such as
 * "folder", and location is added only when it is supplied.
 */
package ly.iterative.itly

class DeleteObject(
        type: Type,
        location: String? = null
) :
        Event(
                "Delete Object",
                mapOf(
                        *(if (location != null) arrayOf("location" to location) else arrayOf()),
                        "type" to type.value
                ),
                "59c25e48-89aa-48c0-ab45-fe5295c4e7b2",
                "2.0.0"
        ) {
    enum class Type(val value: String) {
        AREA("area"),
        ROUTE("route"),
        TRACK("track"),
        WAYPOINT("waypoint"),
        FOLDER("folder")
    }
}

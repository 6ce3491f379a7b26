/*
 * Builds the folder-creation event, with location as an optional free string left out when null.
 */
package ly.iterative.itly

class CreateFolder(location: String? = null) : Event(
    name = "Create Folder",
    properties = mapOf(
        *(if (location != null) arrayOf("location" to location) else arrayOf()),
    ),
    id = "c39d1798-5985-4aec-a7a4-a12dbc9c2efd",
    version = "4.0.0",
)

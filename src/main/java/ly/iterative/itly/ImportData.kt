/*
 * Builds the "Import Data" event from nine optional fields, each included only when non-null.
 * Counts such as tracks and waypoints are Double values, and some keys are snake_case:
 * errorMessage becomes "error_message" and filesImported becomes "files_imported". For example,
 * ImportData(tracks = 2.0) yields only tracks to 2.0.
 */
package ly.iterative.itly

class ImportData(
    areas: Double? = null,
    error: Boolean? = null,
    errorMessage: String? = null,
    extension: String? = null,
    filesImported: Double? = null,
    items: Double? = null,
    tracks: Double? = null,
    type: String? = null,
    waypoints: Double? = null
) :
    Event(
        name = "Import Data",
        properties = mapOf(
            *listOfNotNull(
                areas?.let { "areas" to it},
                error?.let { "error" to it},
                errorMessage?.let { "error_message" to it},
                extension?.let { "extension" to it},
                filesImported?.let { "files_imported" to it},
                items?.let { "items" to it},
                tracks?.let { "tracks" to it},
                type?.let { "type" to it},
                waypoints?.let { "waypoints" to it },
            ).toTypedArray()
        ),
        id = "1525ae9c-d6aa-41ab-a6a1-fa67c68b9330",
        version = "1.0.0"
    )

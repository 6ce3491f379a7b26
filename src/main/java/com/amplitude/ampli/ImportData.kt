package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Used for processing of imported files.
 */
class ImportData(
    /**
     * Number of areas in the file upload
     */
    areas: Double? = null,
    /**
     * Whether the import failed
     */
    error: Boolean? = null,
    /**
     * Error Message if failed to be uploaded
     */
    errorMessage: String? = null,
    /**
     * Extension associated with uploaded file
     */
    extension: String? = null,
    /**
     * Number of files imported
     */
    filesImported: Double? = null,
    /**
     * Number of items in the file upload
     */
    items: Double? = null,
    /**
     * Number of tracks in the file upload
     */
    tracks: Double? = null,
    type: String? = null,
    /**
     * Number of waypoints in the file upload
     */
    waypoints: Double? = null,
) : BaseEvent() {
    init {
        eventType = "Import Data"
        // Every argument is optional, so with none given the properties map is empty. Two keys are
        // snake_case (error_message, files_imported), unlike their parameters. Counts are Doubles,
        // so a count of 3 is sent as 3.0.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                areas?.let { "areas" to it },
                error?.let { "error" to it },
                errorMessage?.let { "error_message" to it },
                extension?.let { "extension" to it },
                filesImported?.let { "files_imported" to it },
                items?.let { "items" to it },
                tracks?.let { "tracks" to it },
                type?.let { "type" to it },
                waypoints?.let { "waypoints" to it },
            ).toTypedArray()
        )
    }
}

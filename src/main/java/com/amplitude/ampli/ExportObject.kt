package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Used when a user initiates the export of a geographic asset
 */
class ExportObject(
    /**
     * Format of exported data
     */
    format: Format,
    /**
     * Type of object associated with this event, e.g. Track, Route, etc.
     */
    objectType: String,
    /**
     * Sub-category of the export
     */
    category: String? = null,
) : BaseEvent() {
    /**
     * Format of exported data
     */
    @Suppress("UNUSED")
    enum class Format(val value: String) {
        GEOJSON("geojson"),
        GPX("gpx"),
        KML("kml"),
        CSV("csv"),
    }

    init {
        eventType = "Export Object"
        // Only category can be dropped. Format and objectType are non-null pairs, so listOfNotNull
        // always keeps them. objectType is a free string here, not an enum.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                category?.let { "category" to it },
                "format" to format.value,
                "objectType" to objectType,
            ).toTypedArray()
        )
    }
}

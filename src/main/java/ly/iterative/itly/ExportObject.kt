/*
 * Builds the "Export Object" event: format comes from the enum's value, objectType is a raw
 * string, and category appears only when non-null. For example, ExportObject(Format.GPX, "track")
 * gives format to "gpx" and objectType to "track".
 */
package ly.iterative.itly

class ExportObject(format: Format, objectType: String, category: String? = null) :
    Event(
        name = "Export Object",
        properties = mapOf(
            *listOfNotNull(
                category?.let { "category" to it},
                "format" to format.value,
                "objectType" to objectType,
            ).toTypedArray()
        ),
        id = "1d6a246a-0a6b-4e9f-b715-ee7abc6507ea",
        version = "5.0.0"
    ) {

    enum class Format(val value: String) {
        GEOJSON("geojson"),
        GPX("gpx"),
        KML("kml"),
        CSV("csv")
    }
}

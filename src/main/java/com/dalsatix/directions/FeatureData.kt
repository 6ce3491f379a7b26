/*
 * A single Point feature whose geometry stores [lon, lat] in that order and whose properties hold
 * only the optional name. With the defaults it is an unnamed point at 0, 0.
 */
package com.dalsatix.directions

class FeatureData(
    lat: Double = 0.0,
    lon: Double = 0.0,
    name: String? = null,
) {
    var type = "Feature"
    var properties: PropertiesData
    var geometry: FeatureGeometryData

    init {
        val propertiesData = PropertiesData()
        propertiesData.name = name
        properties = propertiesData
        geometry = FeatureGeometryData.withPointCoordinates(arrayOf(lon, lat))
    }
}

/*
 * Top level of a GeoJSON-style FeatureCollection. Its properties carry the costing and units given
 * to the constructor, and its features start empty and are assigned later.
 */
package com.dalsatix.directions

class FeatureCollectionData(costing: String, distanceUnits: String) {
    val type = "FeatureCollection"
    val properties: PropertiesData

    init {
        val propertiesData = PropertiesData()
        propertiesData.costing = costing
        propertiesData.units = distanceUnits
        properties = propertiesData
    }

    var features: Array<FeatureData> = arrayOf()
}

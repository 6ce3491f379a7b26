/*
 * Adds nullable selection state, a feature and an object id, to geometry data providers.
 */
package com.dalsatix.mapbox.dataproviders

import com.mapbox.geojson.Feature

abstract class SelectableDataProvider : GeometryDataProvider() {
    var selectedFeature: Feature? = null
    var selectedObjectId: Long? = null
}

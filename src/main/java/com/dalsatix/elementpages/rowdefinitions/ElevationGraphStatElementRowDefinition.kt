/*
 * Defines the elevation-graph row, with row type 1010, and shows it only for element view models
 * whose geometry is a LineString or a MultiLineString.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class ElevationGraphStatElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int get() {
        return 1010
    }

    override val layoutResourceId: Int get() {
        return R.layout.elevation_graph_stat_element_row
    }

    /**
     * Any other data type, null, or a point or polygon geometry returns false.
     */
    override fun isNeeded(data: Any?): Boolean {
        return data is ElementViewModel &&
                (data.geometry.value is LineString ||
                        data.geometry.value  is MultiLineString)
    }
}

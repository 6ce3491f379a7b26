/*
 * Snapshots the editable fields of a Mapbox polyline options object into mutable properties.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.geojson.LineString
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions

class CustomPolylineAnnotationOptions(options: PolylineAnnotationOptions) :
    CustomAnnotationOptions<PolylineAnnotationOptions>(options) {
    /**
     * Throws NullPointerException when the options have no geometry, so one must be set first.
     */
    var geometry: LineString = options.geometry!!
    var isDraggable: Boolean = options.getDraggable()
    var linePattern: String? = options.linePattern
}

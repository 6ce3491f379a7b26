/*
 * Polyline annotation that copies its line geometry, draggable flag and line pattern from the
 * options when built; a missing geometry makes the !! throw.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.geojson.LineString
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions

class CustomPolylineAnnotation(options: PolylineAnnotationOptions) :
    CustomAnnotation<PolylineAnnotationOptions>(options) {
    var geometry: LineString = options.geometry!!
    var isDraggable = options.getDraggable()
    var linePattern = options.linePattern
}

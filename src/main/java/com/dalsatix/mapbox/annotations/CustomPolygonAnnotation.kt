/*
 * Polygon annotation that copies its polygon geometry and draggable flag from the options when
 * built; a missing geometry makes the !! throw.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.geojson.Polygon
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions

class CustomPolygonAnnotation(options: PolygonAnnotationOptions) :
    CustomAnnotation<PolygonAnnotationOptions>(options) {
    var geometry: Polygon = options.geometry!!
    var isDraggable = options.getDraggable()
}

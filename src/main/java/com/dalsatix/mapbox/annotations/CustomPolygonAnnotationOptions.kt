/*
 * Mutable copy of a polygon's geometry and draggable flag. Construction throws
 * NullPointerException if the options have no geometry.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.geojson.Polygon
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions

class CustomPolygonAnnotationOptions(options: PolygonAnnotationOptions) :
    CustomAnnotationOptions<PolygonAnnotationOptions>(options) {
    var geometry: Polygon = options.geometry!!
    var isDraggable: Boolean = options.getDraggable()
}

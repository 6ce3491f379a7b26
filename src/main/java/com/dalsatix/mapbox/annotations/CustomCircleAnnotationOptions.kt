/*
 * Holds a circle's point and draggable flag, seeded from the Mapbox options and kept editable
 * afterwards.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions

class CustomCircleAnnotationOptions(options: CircleAnnotationOptions) : CustomAnnotationOptions<CircleAnnotationOptions>(options) {
    var geometry: Point? = options.getPoint()
    var isDraggable: Boolean = options.getDraggable()
}

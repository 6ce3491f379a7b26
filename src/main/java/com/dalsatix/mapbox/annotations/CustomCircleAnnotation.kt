/*
 * Circle annotation that copies its point geometry and draggable flag from the options when built;
 * the options must already hold a geometry, or the !! throws.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions

class CustomCircleAnnotation(options: CircleAnnotationOptions) :
    CustomAnnotation<CircleAnnotationOptions>(options) {
    var geometry: Point = options.geometry!!
    var isDraggable = options.getDraggable()
}

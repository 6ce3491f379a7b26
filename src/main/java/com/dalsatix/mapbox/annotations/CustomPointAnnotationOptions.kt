/*
 * Copies a PointAnnotationOptions into mutable fields. CustomPointAnnotationManager.applyToMapBox
 * later writes these fields onto the matching native PointAnnotation.
 */
package com.dalsatix.mapbox.annotations

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

class CustomPointAnnotationOptions(options: PointAnnotationOptions) :
    CustomAnnotationOptions<PointAnnotationOptions>(options) {
    /**
     * Throws NullPointerException during construction when the options carry no point.
     */
    var geometry: Point = options.getPoint()!!
    var iconAnchor: IconAnchor? = options.iconAnchor
    var iconImage: String? = options.iconImage
    /**
     * This field is not read from the options and starts null. Set it to give the annotation a
     * bitmap icon.
     */
    var iconImageBitmap: Bitmap? = null
    var iconOpacity: Double? = options.iconOpacity
    var iconSize: Double? = options.iconSize
    var isDraggable: Boolean = options.getDraggable()
    var textField: String? = options.textField
    var textRotate: Double? = options.textRotate
}

/*
 * Point annotation that copies geometry, icon, text and draggable settings from its options when
 * built, so reassigning these fields leaves the options object unchanged.
 */
package com.dalsatix.mapbox.annotations

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

class CustomPointAnnotation(options: PointAnnotationOptions) :
    CustomAnnotation<PointAnnotationOptions>(options) {
    /**
     * Starts null; nothing in the options fills it.
     */
    var iconImageBitmap: Bitmap? = null
    /**
     * The options must carry a point, or the !! throws a NullPointerException.
     */
    var geometry: Point = options.getPoint()!!
    var iconAnchor: IconAnchor? = options.iconAnchor
    var iconImage = options.iconImage
    var iconOpacity = options.iconOpacity
    var iconSize = options.iconSize
    var isDraggable = options.getDraggable()
    var textField = options.textField
    var textRotate = options.textRotate
}

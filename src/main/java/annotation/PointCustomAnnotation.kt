/*
 * Holds the editable state of one point marker, which PointAnnotationGroup fills from options and
 * copies back onto the marker.
 */
package annotation

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.AnnotationOptions

class PointCustomAnnotation(
	options: AnnotationOptions<*, *>,
		): AbstractBaseDetails(options) {
	lateinit var geometry: Point
	var iconAnchor: IconAnchor?= null
	var iconImage: String? = null
	var iconOpacity: Double? = null
	var iconSize: Double? = null
	var draggable: Boolean = false
	var textField: String? = null
	var textRotate: Double? = null
	/**
	 * When set, this bitmap is applied after iconImage and so decides the icon.
	 */
	var iconBitmap: Bitmap?= null
}

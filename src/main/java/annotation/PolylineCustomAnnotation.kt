/*
 * Holds a polyline's geometry, draggable flag and optional line pattern.
 */
package annotation

import com.mapbox.geojson.LineString
import com.mapbox.maps.plugin.annotation.AnnotationOptions

class PolylineCustomAnnotation(options: AnnotationOptions<*, *>) : AbstractBaseDetails(options) {
        var draggable = false
        lateinit var geometry: LineString
        var linePattern: String? = null
    }

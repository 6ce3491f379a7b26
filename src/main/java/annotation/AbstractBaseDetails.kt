/*
 * Base for per-annotation details: keeps the options it was built from and gives each instance a
 * serial number from a counter shared by all instances.
 */
package annotation

import com.mapbox.maps.plugin.annotation.AnnotationOptions

abstract class AbstractBaseDetails(val options: AnnotationOptions<*, *>) {
	val serialNumber : Long = instanceCount++
    companion object  {
        var instanceCount = 0L
    }
}

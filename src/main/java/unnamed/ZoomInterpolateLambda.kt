/*
 * Builds a linear Mapbox interpolation on map zoom between two zoom stops.
 */
package unnamed

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal val interpolateZoomExpression: Expression.InterpolatorBuilder.() -> Unit = {
    linear()
    zoom()
    stop(firstZoomStop)
    stop(secondZoomStop)
}

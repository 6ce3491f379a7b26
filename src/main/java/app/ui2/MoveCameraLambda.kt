/*
 * Zooms the map to a point and, if highlightPoint is set, opens tap disambiguation there 500 ms
 * later through the content view.
 */
package app.ui2

import android.view.View
import com.mapbox.geojson.Point
import com.dalsatix.activities.MainActivity
import com.dalsatix.mapviews.behaviors.MainMapBehavior

class MoveCameraLambda(
    val longitude: Double?,
    val latitude: Double?,
    val zoom: Double,
    val highlightPoint: Boolean,
    val activity: MainActivity
) : (MainMapBehavior) -> kotlin.Unit
{
    override fun invoke(mainMapBehavior: MainMapBehavior) {
        // Both coordinates must be non-null, or the cast throws.
        val point = Point.fromLngLat(longitude as Double, latitude as Double)
        mainMapBehavior.zoomToPoint(point, zoom)
        if (highlightPoint) {
            activity.findViewById<View>(android.R.id.content).postDelayed({ activity.openTapDisambiguationAtPoint(point) }, 500)
        }
    }
}

/*
 * Runs once the preview map's style has loaded and picks what to draw. A line string from the view
 * model takes priority over a polygon. Either one gets the element's name and is passed to a
 * StyleLoadedListener with its own shape flag. With neither, the binder shows the preview right
 * away. Exceptions are logged and reported but not rethrown, so a failure can leave the preview
 * hidden.
 */
package app.element

import app.databinding.MapLoadingBinding
import app.elementpage2.ElementPageViewModel
import app.util3.LogSetup
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.dalsatix.mapbox.mapstyles.MapStyle
import gesture.MapStyleLoadListener

class StyleLoadListener(
    val model: ElementPageViewModel,
    val binder: MapElementRowBinder,
    val binding: MapLoadingBinding,
    val mapView: MapView
) : MapStyleLoadListener {
    override fun onMapStyleChanged(mapStyle: MapStyle) {

    }

    override fun onStyleLoaded(style: Style) {
        try {
            val lineString = model.lineStringRequest
            if (lineString != null) {
                lineString.name = model.elementNameLiveData.value
                // Stats are computed only for line strings; polygons are passed on with just their
                // name.
                lineString.computeStats()
                mapView.mapboxMap.getStyle(
                    StyleLoadedListener(
                        mapView,
                        lineString,
                        binder,
                        model,
                        binding,
                        0
                    )
                )
            } else {
                val polygon = model.polygonRequest
                if (polygon != null) {
                    polygon.name = model.elementNameLiveData.value
                    mapView.mapboxMap.getStyle(
                        StyleLoadedListener(
                            mapView,
                            polygon,
                            binder,
                            model,
                            binding,
                            1
                        )
                    )
                } else {
                    // Points and other geometry with no line or polygon request go straight to
                    // camera placement and the fade-in.
                    binder.showMapPreview(model, binding, mapView)
                }
            }
        } catch (ex: Exception) {
            binder.logger.value.error("Exception in onStyleLoaded", ex)
            LogSetup.logThrowable(ex)
        }
    }

}

/*
 * Draws a saved track or area on a map preview once the map style has loaded, then asks the
 * MapElementRowBinder to show the preview. kind selects the path. A kind of 0 treats source as a
 * SavedItemTrack and draws one polyline from its coordinates. Any other value treats source as a
 * SavedItemArea and draws a fill for each polygon plus line outlines for its rings. A null style
 * skips both the drawing and the preview call.
 */
package app.element

import app.data.SavedItemArea
import app.data.SavedItemTrack
import app.data.Track
import app.databinding.MapLoadingBinding
import app.elementpage2.ElementPageViewModel
import com.mapbox.geojson.LineString
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager

class StyleLoadedListener(
    val mapView: MapView,
    val source: Track,
    val manager: MapElementRowBinder,
    val viewModel: ElementPageViewModel,
    val options: MapLoadingBinding,
    val kind: Int,
) :
    Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style?) {
        when (kind) {
            0 -> {
                // The cast runs before the null-style check, so a source that is not a
                // SavedItemTrack throws even when style is null.
                val track = source as SavedItemTrack
                if (style != null) {
                    // Each call creates a new annotation manager on the map view.
                    val polylineAnnotationManager = mapView.annotations.createPolylineAnnotationManager()
                    val lineString = LineString.fromLngLats(track.getLngLats())
                    polylineAnnotationManager.create(track.createLineAnnotationOptions(lineString))
                    manager.showMapPreview(viewModel, options, mapView)
                }
            }
            else -> {
                // As with the track path, the cast and the multiPolygon read happen before style
                // is checked for null.
                val area = source as SavedItemArea
                val multiPolygon = area.multiPolygon
                if (style != null) {
                    val polygonAnnotationManager =
                        mapView.annotations.createPolygonAnnotationManager()
                    polygonAnnotationManager.create(
                        multiPolygon.polygons().map { area.createPolygonAnnotationOptions(it, 0.5) },
                    )
                    val lineAnnotationManager =
                        mapView.annotations.createPolylineAnnotationManager()
                    // For each polygon, inner rings come first and the outer ring last, so a
                    // polygon with two holes gives three line annotations. Null inner or outer
                    // rings add nothing.
                    lineAnnotationManager.create(
                        multiPolygon.polygons().flatMap { polygon ->
                            (
                                polygon.inner()?.map { ls ->
                                    area.createLineAnnotationOptions(ls)
                                }.orEmpty()
                                ) +
                                listOfNotNull(
                                    polygon.outer()?.let {
                                        area.createLineAnnotationOptions(it)
                                    }
                                    )
                        },
                    )

                    // The preview is shown only after both the fill and the line annotations have
                    // been created.
                    manager.showMapPreview(viewModel, options, mapView)
                }
            }
        }
    }
}

/*
 * Draws a saved area or track on a map once its style has loaded, then asks the row definition to
 * position the map. The kind given at construction picks the branch. Kind 0 needs the track to be
 * a SavedItemArea and adds polygon and polyline annotations. Any other kind needs a SavedItemTrack
 * and adds only a polyline. A track of the wrong type fails its cast with ClassCastException.
 */
package unnamed

import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.dalsatix.databinding.MapElementRowBinding
import com.dalsatix.elementpages.rowdefinitions.MapElementRowDefinition
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.locations.SavedItemArea
import com.dalsatix.locations.SavedItemTrack
import com.dalsatix.locations.Track

class AnnotationStyleLoader(
    private val mapView: MapView,
    private val track: Track,
    private val definition: MapElementRowDefinition,
    private val viewModel: ElementViewModel,
    private val binding: MapElementRowBinding,
    private val kind: Int,
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        when (this.kind) {
            0 -> {
                val savedArea = this.track as SavedItemArea

                if (style != null) {
                    // Each call creates a new annotation manager on the map view, so a later style
                    // load adds more annotations instead of replacing these.
                    mapView.annotations
                        .createPolygonAnnotationManager(null)
                        .create(savedArea.getPolygonAnnotationOptions())

                    mapView.annotations
                        .createPolylineAnnotationManager(null)
                        .create(savedArea.getPolylineAnnotationOptions())

                    // Positioning runs only after the annotations exist, using the same view
                    // model, binding and map view.
                    this.definition.positionMap(this.viewModel, this.binding, this.mapView)
                    return
                }
            }
            else -> {
                // Every kind other than 0 lands here.
                val savedTrack = this.track as SavedItemTrack

                if (style != null) {
                    mapView.annotations
                        .createPolylineAnnotationManager(null)
                        .create(savedTrack.createPolylineAnnotationOptions())
                    this.definition.positionMap(this.viewModel, this.binding, this.mapView)
                }
            }
        }
    }
}

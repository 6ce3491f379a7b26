/*
 * Shows an element page row holding a small map preview that cannot be panned or zoomed.
 * createBinding builds a MapView with no style, turns off its gestures and adds it to the row's
 * container at alpha 0. bind applies the map sources only when the view model's overlay flag is
 * true; the StyleLoadListener passed along then calls back into showMapPreview, which sets the
 * camera, installs the tap listener and fades the container in. unbind removes the tap listener
 * and hides the container again, so each reused row starts hidden.
 */
package app.element

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.MapLoadingBinding
import app.elementpage2.ElementPageViewModel
import app.mapmenu.LoggerFactory2
import app.sections.ViewUtils
import app.util3.GeoUtils
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.gestures.gestures
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapStyleApplier
import javax.inject.Inject
import org.slf4j.Logger
import platform.AnalyticsController

class MapElementRowBinder @Inject constructor(
    private val mapStyleManager: MapStyleApplier,
    private val analyticsController: AnalyticsController
) : BaseElementBinder() {

    override val layoutId = R.layout.map_element_row
    /**
     * Returned from getLayoutId2 as the row's view type.
     */
    val viewType = 1003
    val logger = lazy(LoggerFactory2<Logger>())

    /**
     * The geometry is checked when canHandle is called, so a view model whose geometry LiveData is
     * still empty is not given this row.
     */
    override fun canHandle(item: Any?): Boolean {
        return item is ElementPageViewModel && item.geometryLiveData.value != null
    }

    override fun getLayoutId2() = viewType

    /**
     * Throws for any binding other than MapLoadingBinding or data other than ElementPageViewModel;
     * when the map view is missing or the overlay flag is not true, nothing is applied and the row
     * keeps its zero alpha.
     */
    override fun bind(binding: ViewDataBinding, data: Any?) {
        super.bind(binding, data)
        when (binding) {
            is MapLoadingBinding -> {
                if (data is ElementPageViewModel) {
                    val mv = binding.mapView
                    if (mv != null) {
                        if (data.showOverlayLiveData.value == true) {
                            // Source order: a non-empty feature list first, then the controller's
                            // single map source, then an empty list. For example, an empty feature
                            // list together with a controller source gives a one-item list.
                            val mapSources = data.featureListLiveData.value?.takeIf {
                                it.isNotEmpty()
                            } ?: data.mapSourceController.getMapSource()?.let {
                                listOf(it)
                            } ?: emptyList()
                            mapStyleManager.applyMapSources(
                                mapView = mv,
                                overlays = mapSources,
                                listener = StyleLoadListener(data, this, binding, mv)
                            )
                        }
                    }
                } else {
                    throw IllegalArgumentException("data should be of type ElementViewModel")
                }
            }
            else -> throw IllegalArgumentException("binding should be of type MapElementRowBinding")
        }

    }

    /**
     * Bindings of other types are ignored here and also skip super.unbind.
     */
    override fun unbind(binding: ViewDataBinding) {
        when (binding) {
            is MapLoadingBinding -> {
                binding.mapView?.setOnTouchListener(null)
                binding.container.alpha = 0f
                super.unbind(binding)
            }
        }
    }

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        val baseBinding = super.createBinding(parent)
        val binding = baseBinding as? MapLoadingBinding ?: throw IllegalArgumentException("Invalid binding.")

        val container = binding.container

        // Static preview: no style is loaded until the overlays are applied
        val mapView = MapView(
            parent.context,
            MapInitOptions(
                context = parent.context,
                plugins = listOf(
                    Plugin.Mapbox("MAPBOX_ANNOTATION_PLUGIN_ID"),
                    Plugin.Mapbox("MAPBOX_CAMERA_PLUGIN_ID"),
                    Plugin.Mapbox("MAPBOX_GESTURES_PLUGIN_ID"),
                    Plugin.Mapbox("MAPBOX_LIFECYCLE_PLUGIN_ID")
                ),
                styleUri = null
            )
        )
        // With every gesture turned off the map stays fixed; taps reach the ShowOnMapTouchListener
        // set in showMapPreview.
        mapView.gestures.apply {
            pinchToZoomEnabled = false
            pitchEnabled = false
            quickZoomEnabled = false
            rotateEnabled = false
            scrollEnabled = false
        }

        container.addView(mapView)
        // The container stays invisible until showMapPreview fades it in after the style has
        // loaded.
        container.alpha = 0f

        binding.mapView = mapView

        return baseBinding
    }

    /**
     * Called after the style has loaded; the touch listener is set before any early return, so a
     * row left hidden can still open the dialog when tapped.
     */
    fun showMapPreview(
        viewModel: ElementPageViewModel,
        binding: MapLoadingBinding,
        mapView: MapView
    ) {
        mapView.setOnTouchListener(
            ShowOnMapTouchListener(mapView, viewModel, this)
        )

        var cameraPosition = viewModel.centerPoint
        var cameraOptions: CameraOptions? = null

        val bounds = viewModel.cameraBounds
        if (bounds != null) {
            // Bounds that are present but empty end the method before the camera is set and before
            // the fade, so the preview stays at alpha 0.
            if (!GeoUtils.isNonEmptyBounds(bounds)) {
                return
            } else {
                // A 20 dp inset on each side keeps the geometry off the edges; bearing and pitch
                // are both 0.
                val padding = ViewUtils.dpToPxDouble(20.0)
                cameraOptions = mapView.mapboxMap.cameraForCoordinateBounds(
                    bounds,
                    EdgeInsets(padding, padding, padding, padding),
                    0.0,
                    0.0
                )
            }
        }
        if (cameraOptions != null) {
            // Caps the zoom for very small bounds: a fitted zoom of 18.5 becomes 16.0. A null zoom
            // is read as 0.0 and left as it is.
            if ((cameraOptions.zoom ?: 0.0) > 16.0) {
                cameraOptions = cameraOptions.toBuilder().zoom(16.0).build()
            }
            mapView.mapboxMap.setCamera(cameraOptions)
        } else if (cameraPosition != null) {
            val camera = CameraOptions.Builder()
                .bearing(0.0)
                .pitch(0.0)
                .center(cameraPosition)
                .build()
            mapView.mapboxMap.setCamera(camera)
        } else {
            logger.value.warn("Insufficient information to show map at a position")
        }

        // The 300 ms fade from 0 to 1 also runs when no camera could be set.
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = 300L
            addUpdateListener {
                binding.container.alpha = it.animatedValue as Float
            }
        }.start()
    }
}

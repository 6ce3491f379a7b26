/*
 * Shows an elevation profile chart for one element's line geometry over the map, in a fullscreen
 * layout with a toolbar. The constructor turns the geometry into a single LineString and its
 * bounding box. Resume and overlay setup ask the main map behavior to show the element as a
 * temporary item. inflateOverlay and then setControls build the toolbar and the chart, and the
 * chart shares its highlighted and draggable point LiveData with the main map behavior.
 * setLocation fits the camera to the line after layout, and map clicks and pan ends feed the
 * chart. stop undoes all of this, and layer, data-provider and style-unload calls throw
 * UseMainMapBehavior.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View
import android.view.ViewGroup
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.navigation.CustomToolbar
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.ItlyEventSource
import unnamed.SwitchRunnable
import com.dalsatix.util.LogUtil
import com.dalsatix.util.toLineString
import com.dalsatix.util.union
import com.dalsatix.widget.charts.ElevationChart
import javax.inject.Inject
import org.slf4j.Logger

class ElevationChartBehavior(
    mapView: MapView,
    val elementModel: ElementModel,
    val itlyEventSource: ItlyEventSource
) : MapBehavior(mapView), OnMapClickListener, OnMoveListener {
    @Inject
    lateinit var mapInteractionController: MapInteractionController

    internal var elevationChart: ElevationChart? = null
    private var toolbar: CustomToolbar? = null

    /**
     * Properties initialize in declaration order, so this injection runs before the geometry
     * checks below.
     */
    init {
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    /**
     * Any geometry other than LineString or MultiLineString throws here, so construction fails.
     */
    private val lineString = when (val geometry = elementModel.geometry) {
        is LineString -> geometry
        is MultiLineString -> geometry.toLineString()
        else -> throw IllegalArgumentException("Invalid geometry type.")
    }
    /**
     * Turf returns the box as west, south, east, north, which gives the southwest and northeast
     * corners used later to fit the camera.
     */
    private val bounds = TurfMeasurement.bbox(lineString).let { bbox ->
        CoordinateBounds(
            Point.fromLngLat(bbox[0], bbox[1]),
            Point.fromLngLat(bbox[2], bbox[3]),
        )
    }

    override fun updateMapView(mapView: MapView) {
        super.updateMapView(mapView)

        // The behavior is injected again when it moves to another MapView, so the injected fields
        // come from the current subcomponent.
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    override fun onResume() {
        super.onResume()

        analyticsController.trackScreen("Elevation Profile Behavior")
        // setVectorOverlays repeats this call, so the element is shown again whenever overlays are
        // rebuilt.
        app.mainActivity.getMainMapBehavior()?.setTemporaryElement(
            elementModel,
            TemporaryMapItemRepository.TemporaryMapItemSource.ELEVATION_CHART
        )
    }

    override fun setVectorOverlays(style: Style?) {
        super.setVectorOverlays(style)

        app.mainActivity.getMainMapBehavior()?.setTemporaryElement(
            elementModel,
            TemporaryMapItemRepository.TemporaryMapItemSource.ELEVATION_CHART
        )
        // The matching destroyAnnotations call is in stop.
        mapInteractionController.setupAnnotations()
    }

    override fun setEventListener() {
        super.setEventListener()
        withMap { it.setEventListener() }

        // These listeners stay registered until stop removes them.
        mapView.getMapboxMap().let {
            it.addOnMapClickListener(this)
            it.addOnMoveListener(this)
        }
    }

    /**
     * The top inset is the toolbar's visible height and the bottom is the chart's. For example, a
     * 56 toolbar and a 200 chart give EdgeInsets(56, 0, 200, 0), so camera fits avoid both.
     */
    override fun getOverlayEdgeInsets(): EdgeInsets {
        return EdgeInsets(
            getVisibleHeight(toolbar).toDouble(),
            0.0,
            getVisibleHeight(elevationChart).toDouble(),
            0.0
        )
    }

    override fun wantsFullscreenLayout(): Boolean = true

    override fun shouldClearMainMapOverlaysBeforeShowing(): Boolean = false

    override fun shouldHideTabletSidebar(): Boolean = true

    override fun inflateOverlay() {
        // The container is cleared first so only one overlay sits in it. With attachToRoot true
        // and a non-null container, inflate returns the container itself.
        controlContainer?.removeAllViews()
        overlayView = app.mainActivity.layoutInflater.inflate(
            R.layout.elevation_chart_overlay,
            controlContainer,
            true
        ) as? ViewGroup
    }

    override fun setControls() {
        super.setControls()
        // If no overlay was inflated, no toolbar or chart is set up and both stay null.
        overlayView?.let { view ->
            app.mainActivity.attachMapboxCompass(view.findViewById(R.id.mapbox_compass_container))
            toolbar = view.findViewById<CustomToolbar>(R.id.toolbar).also {
                it.setTitle(R.string.elevation_profile)
                it.setNavigationContentDescription(R.string.back_button_content_description)
                it.setNavigationIcon(R.drawable.topbar_arrow_back)
                it.setNavigationOnClickListener { app.mainActivity.onBackPressed() }
            }
            // A layout without the chart leaves elevationChart null, and the later chart calls are
            // skipped.
            elevationChart = view.findViewById<ElevationChart>(R.id.elevation_chart)?.also {
                it.setLineString(lineString)
                val mapboxMap: MapboxMap = mapView.getMapboxMap()
                // This is read at the current camera center, and onMoveEnd refreshes it after each
                // pan.
                it.metersPerPixel =
                    mapboxMap.getMetersPerPixelAtLatitude(
                        mapboxMap.cameraState.center.latitude()
                    )
                // These LiveData objects are shared with the main map behavior, so a point set on
                // either side is seen by both.
                app.mainActivity.getMainMapBehavior()?.also { mainMapBehavior ->
                    it.highlightedPointLiveData = mainMapBehavior.scrubbedElevationProfilePoint
                    it.draggablePointLiveData = mainMapBehavior.draggableElevationProfilePoint
                }
            }
        }
    }

    override fun setLayers() = throw UseMainMapBehavior()

    override fun setDataProviders(style: Style?) = throw UseMainMapBehavior()

    override fun onUnloadStyle(style: Style?) = throw UseMainMapBehavior()

    override fun isGestureEnabled(): Boolean = true

    override fun isTerrainEnabled(): Boolean = false

    override fun stop() {
        mapView.getMapboxMap().let {
            it.removeOnMoveListener(this)
            it.removeOnMapClickListener(this)
        }
        // The temporary element is hidden only when both the id and the type are non-null.
        elementModel.id?.takeIf { elementModel.type != null }?.let {
            app.mainActivity.getMainMapBehavior()?.maybeHideTemporaryElement(
                it,
                elementModel.type,
                TemporaryMapItemRepository.TemporaryMapItemSource.ELEVATION_CHART
            )
        }
        // The shared values are cleared before the references are dropped, so the main map
        // behavior does not keep this chart's last points.
        elevationChart?.let {
            it.highlightedPointLiveData?.value = null
            it.highlightedPointLiveData = null
            it.draggablePointLiveData?.value = null
            it.draggablePointLiveData = null
        }
        // This removes the overlay and compass added in inflateOverlay and setControls.
        controlContainer?.removeAllViews()
        app.mainActivity.detachMapboxCompass()
        mapInteractionController.destroyAnnotations()
        analyticsController.track(SwitchRunnable(this, 9))

        // The superclass stop runs last, after this behavior has removed its own listeners and
        // views.
        super.stop()
    }

    override fun onMoveBegin(detector: MoveGestureDetector) = Unit

    /**
     * Returning false does not consume the gesture, so the map keeps panning.
     */
    override fun onMove(detector: MoveGestureDetector): Boolean {
        return false
    }

    /**
     * Panning changes the center latitude, so the scale is computed again once the move ends.
     */
    override fun onMoveEnd(detector: MoveGestureDetector) {
        elevationChart?.let {
            val mapboxMap: MapboxMap = mapView.getMapboxMap()
            it.metersPerPixel = mapboxMap.getMetersPerPixelAtLatitude(
                mapboxMap.cameraState.center.latitude()
            )
        }
    }

    override fun onMapClick(point: Point): Boolean {
        // The chart highlights its point nearest to the tap. Returning false lets other click
        // listeners still see the tap.
        elevationChart?.highlightPoint(point, null)
        return false
    }

    override fun setLocation() {
        // Fit the camera to the line once the overlay has been laid out and its insets are known
        overlayView?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so the camera fit runs only on the first
                // layout change.
                view.removeOnLayoutChangeListener(this)
                // The overlay insets are joined by union with a uniform padding of 20, so the line
                // fits in the map area between the toolbar and the chart.
                val cameraOptions = mapView.getMapboxMap().cameraForCoordinateBounds(
                    bounds,
                    getOverlayEdgeInsets().union(UIUtils.getEdgeInsets(20.0))
                )
                moveCamera(cameraOptions, true)
            }
        })
    }

    companion object {
        private val log: Logger = LogUtil.getLogger(ElevationChartBehavior::class.java)
    }
}

/*
 * Map behavior for cropping a track, using a two-value range slider and a TrackCroppingLine that
 * draws the selected part. Dependencies are injected on construction and again whenever the map
 * view is replaced. setupControls builds the slider either from minTrackValue..maxTrackValue or
 * from point ids restored by onRestoreState, and onMapStyleLoaded creates a fresh line from the
 * provider, carrying over the old line's range. Slider changes go to TrackCropSliderListener,
 * which uses startTimeMillis and cropLine, and the bottom sheet's two buttons go to
 * TrackCroppingClickListener. stopShoveTracking destroys the line, clears the overlay and compass,
 * and logs a viewed event.
 */
package com.dalsatix.mapviews.behaviors

import app.util3.AmpliEventSource
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.amplitude.ampli.ViewedTrackCroppingBehavior
import com.amplitude.ampli.ampli
import com.google.android.material.slider.RangeSlider
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapviews.overlays.TrackCroppingLine
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.di.CoroutineDispatchersModule
import javax.inject.Provider
import unnamed.TrackCroppingClickListener
import androidx.core.graphics.Insets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.bottomsheet.EditBehavior
import app.bottomsheet.RoutePlanner

class TrackCroppingBehavior(
        mapView: MapView,
        internal val track: Track,
        private val minTrackValue: Long,
        private val maxTrackValue: Long,
        val ampliEventSource: AmpliEventSource,
        ) : MapBehavior(mapView), RouteSourceProvider {

    /**
     * The logger is created on first use, for example the first time inflateOverlay finds no
     * container.
     */
    internal val logger: Logger by lazy {
        LoggerFactory.getLogger(TrackCroppingBehavior::class.java)
    }

    private var overlayHelper: OverlayInsetsHelper? = null
    override fun getSecondaryId(): Int {
        return R.string.unsaved_edits_track_cropping_behavior
    }

    /**
     * Side and bottom insets go to the overlay helper and to the slider's padding, and the slider
     * keeps its own top padding.
     */
    override fun onInsetsChanged(currentInsets: Insets) {
        overlayHelper?.let {
            it.applyInsets(currentInsets.left, currentInsets.right, currentInsets.bottom)
        }
        overlayView?.findViewById<RangeSlider>(R.id.seek_bar)?.let { seekBar ->
            seekBar.setPadding(
                    currentInsets.left,
                    seekBar.paddingTop,
                    currentInsets.right,
                    currentInsets.bottom
            )
        }
    }

    override fun inflateOverlay(inflater: LayoutInflater) {
        // Without a container, only an error is logged, and overlayView and overlayHelper keep
        // their earlier values.
        controlContainer?.let {
            it.removeAllViews()
            overlayView = inflater.inflate(R.layout.track_cropping_overlay, controlContainer, false) as ViewGroup
            it.addView(overlayView)
            overlayHelper = OverlayInsetsHelper(overlayView as ViewGroup)
        } ?: logger.error("null controlContainer in inflateOverlay")
    }

    /**
     * -1 means no range was restored. Only onRestoreState sets these fields, and setupControls
     * uses them only when both are at least 0.
     */
    private var minPointId: Long = -1L
    private var maxPointId: Long = -1L

    /**
     * Nothing is written when no crop line exists, so a later restore reads the -1 defaults.
     */
    override fun onSaveState(state: Bundle) {
        cropLine?.let {
            state.putLong("min-point-id", it.minPointId)
            state.putLong("max-point-id", it.maxPointId)
        }
    }

    override fun onStart() {
        super.onStart()
        analyticsController.trackScreen("Track Cropping Behavior")
    }

    /**
     * Uses the same keys that onSaveState writes.
     */
    override fun onRestoreState(state: Bundle) {
        minPointId = state.getLong("min-point-id", -1)
        maxPointId = state.getLong("max-point-id", -1)
        // Before setupControls has run, seekBar is null and this assignment is skipped. The
        // restored values then reach the slider through the fields set above.
        if (minPointId > -1 || maxPointId > -1) {
            seekBar?.values = listOf(
                minPointId.toFloat(),
                maxPointId.toFloat()
            )
        }
    }

    /**
     * Calling this always throws UseMainMapBehavior.
     */
    override fun onStyleLoaded(style: Style) =
        throw UseMainMapBehavior()

    lateinit var trackCroppingLineProvider: Provider<TrackCroppingLine>
    lateinit var locationProviderUtils: LocationsProviderUtils
    lateinit var appMainCoroutineScope: CoroutineScope
    internal lateinit var mainDispatcher: CoroutineDispatcher
    private lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Injection in the constructor fills the lateinit fields before any other member reads them.
     */
    init {
        injectDependencies()
    }

    /**
     * Injection runs again after the base class has taken the new map view.
     */
    override fun updateMapView(mapView: MapView) {
        super.updateMapView(mapView)
        injectDependencies()
    }

    private fun injectDependencies() {
        // Fills the lateinit fields. Reading one of them before this runs throws
        // UninitializedPropertyAccessException.
        MapApplication.mainActivitySubcomponent().inject(this)
        mainDispatcher = CoroutineDispatchersModule.provideMainDispatcher()
        defaultDispatcher = CoroutineDispatchersModule.provideDefaultDispatcher()
    }

    override fun setupControls() {
        super.setupControls()
        overlayView?.let { overlay ->
            val seekBar = overlay.findViewById<RangeSlider>(R.id.seek_bar)

            val min = minTrackValue.toFloat()
            val max = maxTrackValue.toFloat()

            // The bounds are set before the values, because a RangeSlider rejects values outside
            // valueFrom..valueTo. For example, bounds 0..500 with restored ids 10 and 200 give
            // thumbs at 10 and 200, and if only one id was restored both thumbs cover the full
            // range.
            seekBar.valueFrom = min
            seekBar.valueTo = max
            // Restored point ids take precedence over the full track range
            val activeMinValue =
                when {
                    (minPointId >= 0) && (maxPointId >= 0) ->
                        minPointId.toFloat()
                    else -> min
                }
            val activeMaxValue =
                when {
                    (minPointId >= 0) && (maxPointId >= 0) ->
                        maxPointId.toFloat()
                    else -> max
                }

            seekBar.values = listOf(activeMinValue, activeMaxValue)
            seekBar.addOnChangeListener(TrackCropSliderListener(this))

            // Keeping the slider lets onRestoreState move its thumbs later.
            this.seekBar = seekBar

            val compassView = overlay.findViewById<ViewGroup>(R.id.mapbox_compass_container)
            app.mainActivity.attachMapboxCompass(compassView)
        }
    }

    private var seekBar: RangeSlider? = null
    /** Time of the last crop line update from the slider; TrackCropSliderListener throttles by it. */
    internal var startTimeMillis = 0L
    internal var cropLine: TrackCroppingLine? = null
    /**
     * The crop button uses ACTION_CROP, and the second button uses action 1.
     */
    override fun getRoutePlanner(): RoutePlanner = EditBehavior(
                getAppString(R.string.crop_track),
                TrackCroppingClickListener(this, TrackCroppingClickListener.ACTION_CROP),
                TrackCroppingClickListener(this, 1),
                null
        )

    override fun attachTouchListener() {
        super.attachTouchListener()
        // As WaypointMarkingBehavior does: the main map's tap selection is cleared.
        withMap { it.clearSelection() }
    }

    override fun isTerrainEnabled(): Boolean {
        return true
    }
    override fun onBehaviorReady() =
        throw UseMainMapBehavior()

    override fun onResume() {
        // DeferredAction with type 1 runs 100 ms later, on the map view's message queue.
        mapView.postDelayed(DeferredAction(this, 1), 100)
    }

    override fun onMapStyleLoaded(style: Style) {
        // For example, if the old line had min 12 and max -1, the check passes, and the new line
        // gets 12 and -1 and rebuilds its annotations. With no old line, both values count as -1
        // and a bare line is created.
        if((cropLine?.minPointId ?: -1) > -1 || (cropLine?.maxPointId ?: -1) > -1) {
            // Carry the crop range of the previous line over to the new one
            val trackCropLine = trackCroppingLineProvider.get().also {
                it?.minPointId = this.cropLine?.minPointId ?: -1
                it?.maxPointId = this.cropLine?.maxPointId ?: -1
                it?.rebuildAnnotations()
            }
            this.cropLine = trackCropLine
        } else {
            this.cropLine = trackCroppingLineProvider.get()
        }

        // The line takes the track's bounds, id and color (red when none) and redraws.
        cropLine?.loadTrack(track)
    }

    override fun stopShoveTracking() {
        cropLine?.let {
            // Removes the line's annotations, so the old line no longer shows.
            it.destroy()
        }
        // Clearing the container removes the slider overlay that inflateOverlay added.
        controlContainer?.removeAllViews()

        app.mainActivity.detachMapboxCompass()

        // With no recorded start time the duration is 0. Otherwise it is the elapsed milliseconds,
        // narrowed to Int for the event.
        val duration = shoveStartTime?.let {
            System.currentTimeMillis() - it.toLong()
        } ?: 0L


        ampli.viewedTrackCroppingBehavior(
            getBearing() ?: 0.0,
            duration.toInt(),
            mapContextPropertyGroup.sources,
            getZoom() ?: 0.0,
            globalMobilePropertyGroup.carrier,
            globalMobilePropertyGroup.isCellular,
            ViewedTrackCroppingBehavior.EventSource.valueOf(ampliEventSource.toString()),
            globalMobilePropertyGroup.isRecording,
            null,
            globalMobilePropertyGroup.isOnline,
            mapContextPropertyGroup.overlays,
            mapContextPropertyGroup.terrain,
            getPitch(),
        )

        super.stopShoveTracking()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun isGestureEnabled(): Boolean = true
}

/*
 * Draws the track being recorded as polylines on Mapbox map views and keeps them current through
 * track-recording callbacks. Each finished segment gets its own annotation, while points arriving
 * one at a time collect in a buffer that is drawn as one growing current line; when a segment
 * closes, that line is replaced by a fixed segment annotation. The listener callbacks, setup and
 * destroy each launch their work on the main dispatcher, and loadTrack rebuilds the whole drawing
 * from stored segments plus the recording service's in-memory points. Nothing is drawn until setup
 * has created the annotation manager, and destroy must run before setup may run again.
 */
package com.dalsatix.mapbox

import android.graphics.Color
import android.location.Location
import android.text.TextUtils
import androidx.annotation.UiThread
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.getAnnotations
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.services.TrackUpdateListener
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Draws the recording track with Mapbox.
 */
class ActiveTrack  @Inject constructor(): TrackUpdateListener {
    /**
     * Stays null until a map style has loaded in setup; until then every create, update and delete
     * below is skipped through the safe call.
     */
    private var annotationManager: PolylineAnnotationManager? = null

    /**
     * The line drawn from bufferPoints; it only exists once the buffer holds at least two points.
     */
    private var currentAnnotation: PolylineAnnotation? = null
    private val bufferPoints = mutableListOf<Point>()
    /**
     * One annotation per finished segment, kept so reset can delete them and invalidate can
     * restyle them.
     */
    private var segmentAnnotations: MutableList<PolylineAnnotation>? = null

    private var track: Track? = null

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var mainMapProvider: MainMapProvider

    @Inject
    lateinit var mapStyleUtils: MapStyleUtils

    @Inject
    lateinit var trackRecordingController: TrackRecordingController

    /**
     * When true, the next closed segment and the buffer seeded by loadTrack do not start from
     * lastPoint. recordingTrackDidChange sets it and addSegment clears it; reset leaves it
     * unchanged.
     */
    private var isNextPointNewSegment = false
    /**
     * Final point of the last drawn segment, prepended to the next segment so consecutive segments
     * join without a gap.
     */
    private var lastPoint: Point? = null
    private var isSetUp = false

    /**
     * A line needs two points, so the first location is only buffered. From the second one on, the
     * current annotation is created once and then has its geometry replaced by the whole buffer on
     * every call.
     */
    private fun addLocation(location: Location) {
        bufferPoints.add(GeometryUtil.pointFromLocation(location))
        if (bufferPoints.size >= 2) {
            if (currentAnnotation == null) {
                currentAnnotation = annotationManager?.create(createLineOptions(bufferPoints))
            } else {
                currentAnnotation!!.geometry = LineString.fromLngLats(bufferPoints)
                annotationManager?.update(currentAnnotation!!)
            }
        }
    }

    /**
     * The points list passed in is changed in place, because lastPoint may be inserted at index 0.
     */
    private fun addSegment(points: MutableList<Point>) {
        // there is a "current segment" being drawn during recording, so remove it
        currentAnnotation?.let {
            annotationManager?.delete(it)
            currentAnnotation = null
            bufferPoints.clear()
        }

        // make segment annotations
        if (segmentAnnotations == null) {
            segmentAnnotations = ArrayList()
        }

        // add the previous point back in unless this is the first segment of a new track
        if (!isNextPointNewSegment) {
            lastPoint?.let {
                points.add(0, it)
            }
        }

        // With no annotation manager yet, nothing is drawn and the segment is not recorded in
        // segmentAnnotations.
        val a = annotationManager?.create(createLineOptions(points))
        if (a != null) {
            segmentAnnotations!!.add(a)
        }

        // don't add the previous point to the first segment of any new track,
        // but add it for all other segments
        isNextPointNewSegment = false

        // need to remember the last point to add to the next segment
        lastPoint = if (!points.isEmpty()) points[points.size - 1] else null
    }

    /**
     * Calls reset first, so an earlier track's lines are removed before the new one is drawn. If
     * the track cannot be found, the map stays empty and track stays null.
     */
    private fun loadTrack(trackId: Long) {
        reset()
        track = locationsProviderUtils.getTrack(trackId)
        if (track != null) {
            val segments = track!!.getSegments()
            segmentAnnotations = ArrayList<PolylineAnnotation>(segments?.size ?: 0)
            if (segments != null) {
                for (segment in segments) {
                    val a = annotationManager?.create(
                        createLineOptions(
                            GeometryUtil.pointsFromLocations(
                                segment
                            )
                        )
                    )
                    if (a != null) {
                        segmentAnnotations!!.add(a)
                    }
                    // Walking every location leaves lastPoint at the final point of the final
                    // segment.
                    for (location in segment) {
                        lastPoint = GeometryUtil.pointFromLocation(location)
                    }
                }
            }
            // Seeding the buffer with lastPoint makes the live line continue from the stored
            // track, unless a new recording has just started.
            if (!isNextPointNewSegment) {
                lastPoint?.let {
                    bufferPoints.add(it)
                }
            }
            val recording  = trackRecordingController.getTrackRecordingService()
            val recordingPoints = recording?.getRecordingPoints()
            if (recordingPoints != null) {
                bufferPoints.addAll(GeometryUtil.pointsFromLocations(recordingPoints))
            }
            // For example, with lastPoint plus one recorded point the buffer holds two points and
            // the current line is drawn; with only lastPoint it is not.
            if (bufferPoints.size >= 2) {
                currentAnnotation = annotationManager?.create(createLineOptions(bufferPoints))
            }
        }
    }
    internal fun createLineOptions(segment: MutableList<Point>): PolylineAnnotationOptions {
        val lineOptions = PolylineAnnotationOptions()
        val lineString = LineString.fromLngLats(segment)
        return lineOptions.withGeometry(lineString)
            .withLineColor(
                Color.parseColor(trackColor)
            )
            .withLineJoin(LineJoin.ROUND)
            .withLineWidth(mapStyleUtils.getRecordingTrackWidth().toDouble() * 40.0)
    }

    /**
     * Falls back to red when there is no track or its color is null or empty.
     */
    private val trackColor: String
        get() {
            val color = track?.color
            if (TextUtils.isEmpty(color)) {
                return "#FF0000"
            }
            return color!!
        }

    @UiThread
    fun reset() {
        track = null
        val annotationsToDelete = mutableListOf<PolylineAnnotation>()
        currentAnnotation?.let {
            annotationsToDelete.add(it)
        }
        currentAnnotation = null
        bufferPoints.clear()
        segmentAnnotations?.let {
            annotationsToDelete.addAll(it)
        }
        segmentAnnotations = null
        annotationManager?.delete(annotationsToDelete)
        lastPoint = null
    }

    /**
     * The not-set-up check runs inside the launched coroutine, so the exception is thrown there
     * rather than to the caller.
     */
    fun destroy() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            if (!isSetUp) {
                throw IllegalStateException("ActiveTrack is not setup.")
            }
            reset()
            // The one manager is removed from every map view, including views it was never created
            // on.
            annotationManager?.let { am ->
                mainMapProvider.maps.forEach {
                    (it.mapControllable as? com.mapbox.maps.MapView)?.annotations?.removeAnnotationManager(am)
                }
            }
            annotationManager = null
            isSetUp = false
        }
    }

    fun featureIsActiveTrack(feature: Feature) : Boolean {
        // Features from this class's layer carry LAYER_ID under this property key, which
        // AnnotationConfig assigns in setup.
        return Companion.LAYER_ID == feature.getStringProperty("MapInteractionController::layerId")
    }

    val trackId: Long?
        get() = track?.id
    val trackName: String?
        get() = track?.name

    /**
     * Re-reads the track so a changed color takes effect, then restyles every line in one update.
     * If the re-read returns null, the lines turn red and track is cleared.
     */
    fun invalidate() {
        track?.let {
            track = locationsProviderUtils.getTrack(it.id)
            val colorString = trackColor
            val width  = mapStyleUtils.getRecordingTrackWidth().toDouble() * 40.0
            val annotationsToUpdate = mutableListOf<PolylineAnnotation>()
            currentAnnotation?.let {
                it.lineColorString = colorString
                it.lineWidth = width
                annotationsToUpdate.add(it)
            }
            segmentAnnotations?.forEach {
                it.lineColorString = colorString
                it.lineWidth = width
                annotationsToUpdate.add(it)
            }
            if (annotationsToUpdate.isNotEmpty()) {
                annotationManager?.update(annotationsToUpdate)
            }
        }
    }

    /**
     * A point for a different or not yet loaded track first rebuilds the drawing from that track.
     */
    override fun pointAddedToTrack(trackId: Long, location: Location) {
        CoroutineScope(Dispatchers.Main).launch {
            if (track == null || track!!.getId() != trackId) {
                loadTrack(trackId)
            }
            addLocation(location)
        }
    }

    /**
     * For the loaded track, the changed points become a closed segment; any other track is
     * reloaded in full instead.
     */
    override fun pointsChanged(trackId: Long, locations: MutableList<out Location>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (track != null && track!!.getId() == trackId) {
                addSegment(GeometryUtil.pointsFromLocations(locations))
            } else {
                loadTrack(trackId)
            }
        }
    }

    /**
     * A negative id is passed on to loadTrack, which then finds no track and leaves the map
     * cleared.
     */
    override fun recordingTrackDidChange(trackId: Long) {
        CoroutineScope(Dispatchers.Main).launch {
            if (trackId < 0) {
                mainMapProvider.invalidateDataProviders()
            }
            isNextPointNewSegment = true
            loadTrack(trackId)
        }
    }

    override fun statsUpdated(trackId: Long) {
    }

    /**
     * isSetUp becomes true before any style has loaded, so a second setup fails even while
     * annotationManager is still null.
     */
    fun setup() {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            if (!isSetUp) {
                mainMapProvider.maps.forEach {
                    val view = (it.mapControllable as? com.mapbox.maps.MapView)
                    if (view != null) {
                        view.mapboxMap.getStyle(object : Style.OnStyleLoaded {
                            override fun onStyleLoaded(style: Style) {
                                val aboveLayerId =
                                    MapStyleUtils.getBelowLayerId(
                                        style,
                                        "waypoint-data-provider-layer",
                                        "my-location-data-provider-layer"
                                    )
                                // Each loaded style overwrites this field, so it holds the manager
                                // of the last view whose style finished loading. The id from
                                // getBelowLayerId is passed as the config's below-layer id,
                                // placing the track layer beneath that layer.
                                annotationManager = view.annotations.createPolylineAnnotationManager(
                                    view,
                                    AnnotationConfig(aboveLayerId, LAYER_ID)
                                )
                                // A track loaded before the style was ready drew nothing, so it is
                                // loaded again now that the manager exists.
                                track?.let { loadTrack(it.id) }
                            }
                        })
                    }
                }
                // A recording already in progress is drawn at once, or once the style has loaded.
                if (trackRecordingController.getRecordingTrackId() >= 0L) {
                    // If the style is not ready yet, this load draws nothing, and the reload in
                    // onStyleLoaded draws the track later.
                    loadTrack(trackRecordingController.getRecordingTrackId())
                }
                isSetUp = true
            } else {
                throw IllegalStateException("ActiveTrack is already setup but not destroyed.")
            }
        }
    }

    companion object {
        private val logger = LogUtil.getLogger(ActiveTrack::class.java)
        /**
         * Used both as the annotation layer id in setup and for matching features in
         * featureIsActiveTrack.
         */
        const val LAYER_ID = "gaiagps-active-track-layer-id"
    }
}

/*
 * Draws the track being recorded on the map through a custom geometry source. loadTrack rebuilds
 * per-segment point lists from the stored track and from points the recording service still holds.
 * Whenever the source fetches a tile, getFeaturesForTileId turns those lists into line features.
 * Recording callbacks update the lists and invalidate the whole world region so every tile is
 * refetched. onStart registers the connection listener, onServiceConnected subscribes to track
 * updates, onResume adds the source and layer, onPause removes them, and lines are drawn only
 * while the service is connected.
 */
package com.dalsatix.mapbox.dataproviders

import android.location.Location
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.mapbox.maps.extension.style.sources.addSource
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.services.TrackUpdateListener
import com.dalsatix.services.util.ServiceConnectionListener
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.util.GeoMath
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import org.slf4j.Logger
import javax.inject.Inject

class ActiveTrackDataProvider : GeometryDataProvider(), DataProviderMapInteractionHandler, TrackUpdateListener,
    ServiceConnectionListener {

    /**
     * Gates drawing in getFeaturesForTileId, and decides whether onResume loads the recording
     * track itself.
     */
    private var serviceConnected: Boolean = false

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var mainMapProvider: MainMapProvider

    @Inject
    lateinit var mapStyleUtils: MapStyleUtils

    @Inject
    lateinit var trackRecordingController: TrackRecordingController

    private var activeTrack: Track? = null
    /**
     * Set by recordingTrackDidChange and cleared by the next loadTrack that finds recording
     * points, so the first points of a new segment are not joined to the previous segment's end.
     */
    private var trackChanged = false
    var trackLineColorOverride: String? = null
    /**
     * One point list per stored segment, rebuilt only by loadTrack; reset leaves it untouched.
     */
    private val segmentLines: ArrayList<List<Point>> = arrayListOf()
    /**
     * Points held by the recording service, drawn as one extra line after the stored segments; may
     * begin with a copy of the last stored point.
     */
    private val recordedPoints: ArrayList<Point> = arrayListOf()
    internal var source: CustomGeometrySource? = null
    /**
     * Same string as baseLayerName, so onPause removes the layer that onResume added under
     * baseLayerId.
     */
    private val interactionLayerId = "active-track-data-provider-layer"
    private val sourceId = "active-track-data-provider-source"
    private val baseLayerName = "active-track-data-provider-layer"
    private val interactionLayers = setOf(baseLayerName)

    /**
     * Both lists are cleared first, so a track id that getTrack does not resolve leaves
     * activeTrack null and nothing drawn; invalidate then refetches tiles either way.
     */
    fun loadTrack(trackId: Long) {
        recordedPoints.clear()
        segmentLines.clear()

        activeTrack = locationsProviderUtils.getTrack(trackId)?.also { track ->
            val segments = track.getSegments()
            segments?.forEach { seg ->
                val segmentPoints = seg.map { loc ->
                    GeometryUtil.pointFromLocation(loc)
                }
                segmentLines.add(segmentPoints)
            }

            val service = trackRecordingController.trackRecordingService
            service?.recordingPoints?.also {
                if (it.isNotEmpty()) {
                    // Example: stored segments [[A,B]] and service points [C,D] give
                    // recordedPoints [B,C,D], so the recorded line starts at B; if trackChanged is
                    // set it is just [C,D].
                    if (!trackChanged && segments != null && segments.isNotEmpty()) {
                        val lastSegment = segments.last()
                        if (lastSegment.isNotEmpty()) {
                            // duplicate last point to close the gap so that
                            //  when a new track segment is created and added to the end
                            //  of the segment list, they will line up.
                            //
                            // Only do this if this is not the FIRST point we're getting
                            //  on a new segment (trackChanged).
                            recordedPoints.add(GeometryUtil.pointFromLocation(lastSegment.last()))
                        }
                    }
                    // Cleared only inside the non-empty branch, so a track change that arrives
                    // before any recording points carries the flag to a later load.
                    trackChanged = false
                    recordedPoints.addAll(GeometryUtil.pointsFromLocations(service.recordingPoints))
                }
            }
        }
        invalidate()
    }

    /**
     * Matches features carrying object-type "track" and active true, which are the properties
     * getFeaturesForTileId puts on every line it emits.
     */
    override fun canHandleFeature(feature: Feature): MapInteractionHandler.FeatureHandlingType {
        return if (
            feature.hasProperty("object-type") &&
            feature.getStringProperty("object-type") == "track" &&
            feature.hasProperty(PROPERTY_ACTIVE) &&
            feature.getBooleanProperty(PROPERTY_ACTIVE) == true
        ) {
            MapInteractionHandler.FeatureHandlingType.HANDLED_HIGH_PRIORITY
        } else {
            MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
        }
    }

    /**
     * Returns the loaded track whatever feature was tapped, since every emitted feature belongs to
     * it.
     */
    override suspend fun convertFeature(feature: Feature): Track? {
        return activeTrack
    }

    override val baseLayerId: String get() = baseLayerName

    override fun getDetailsTemplates(): Map<String, FeatureDetailsTemplate>? {
        return null
    }

    override fun getFeatureName(feature: Feature): String {
        return activeTrack?.getName() ?: app.getString(
            R.string.map_unnamed_object,
            app.getString(R.string.track)
        )
    }

    /**
     * Tile id is ignored; every tile gets the same lines and the source's clip option trims them.
     * With the service connected and a track loaded, it returns one feature per segment plus the
     * recorded line; otherwise it returns an empty list.
     */
    override fun getFeaturesForTileId(tileId: CanonicalTileID): List<Feature> {
        val features = ArrayList<Feature>()
        val t = activeTrack
        if (serviceConnected && t != null) {
            val lineWidth = mapStyleUtils.getRecordingTrackWidth()
            // Color precedence: the override, then the track's own color if non-empty, otherwise
            // red.
            val trackColor = trackLineColorOverride ?: t.getColor().takeUnless { it.isNullOrEmpty() } ?: "#FF0000"
            val props = JsonObject().apply {
                addProperty("color", trackColor)
                // Example: a recording width of 0.1 stores 4.0, which the layer reads back through
                // its "line-width" expression.
                addProperty("line-width", lineWidth * 40.0)
                addProperty("name", "Name")
                addProperty("object-type", "track")
                addProperty("track-type", "")
                addProperty(PROPERTY_ACTIVE, true)
            }
            segmentLines.forEach { seg ->
                features.add(
                    Feature.fromGeometry(
                        LineString.fromLngLats(seg),
                        props,
                        t.id.toString()
                    )
                )
            }
            // The recorded line is appended last, even when recordedPoints is empty.
            return features.toMutableList().also { mutableFeatures ->
                val recordedFeature = Feature.fromGeometry(
                    LineString.fromLngLats(recordedPoints),
                    props,
                    t.id.toString()
                )
                mutableFeatures.add(recordedFeature)
            }
        }
        return features
    }

    override val interactionLayerIds: Set<String>
        get() = interactionLayers

    /**
     * Invalidates the whole world so every loaded tile calls getFeaturesForTileId again; with no
     * source it does nothing, and errors are logged and reported instead of thrown into recording
     * callbacks.
     */
    override fun invalidate() {
        try {
            source?.invalidRegion(GeoMath.WORLD_BOUNDS)
        } catch (e: Exception) {
            LOGGER.error("Unable to invalidate region, source probably in a bad state")
            LogUtil.crashLibrary(e)
        }
    }

    /**
     * Re-reads the current track from storage; does nothing when none is loaded.
     */
    fun invalidateTrack() {
        activeTrack?.also {
            loadTrack(it.id)
        }
    }

    override fun onPause(style: Style?) {
        super.onPause(style)
        // Nulled before the layer and source are removed, so a tile fetch still in flight skips
        // setTileData.
        source = null
        style?.also {
            it.removeStyleLayer(interactionLayerId)
            it.removeStyleSource(sourceId)
        }
        reset()
    }

    override fun onResume(style: Style?) {
        super.onResume(style)
        // Without a connection no update callbacks arrive, so the recording track, if the
        // controller reports an id of 0 or more, is loaded here directly.
        if (!serviceConnected) {
            if (trackRecordingController.recordingTrackId >= 0) {
                loadTrack(trackRecordingController.recordingTrackId)
            }
        }
        val layerId = baseLayerId
        style?.apply {
            val sourceOptions = CustomGeometrySourceOptions.Builder()
                .cancelTileFunction { }
                .fetchTileFunction { tileId ->
                    source?.setTileData(tileId, getFeaturesForTileId(tileId))
                }
                .tileOptions(
                    TileOptions.Builder()
                        .buffer(4.toShort())
                        .clip(true)
                        .tolerance(1.0)
                        .build()
                )
                .build()

            val newSource = CustomGeometrySource(sourceId, sourceOptions)

            val newLayer = LineLayer(layerId, sourceId).apply {
                lineCap(LineCap.ROUND)
                val colorOverride = trackLineColorOverride
                // Without an override, each line takes the color stored in its feature's "color"
                // property.
                if (colorOverride == null || lineColor(colorOverride) == null) lineColor(get("color"))
                lineJoin(LineJoin.ROUND)
                lineWidth(Expression.product(get("line-width"), literal(1.0)))
            }
            // Assigned before addSource so fetches triggered by adding the source find it.
            source = newSource
            addSource(newSource)
            addLayerBelow(newLayer, belowLabelLayerId)
            invalidate()
        }
    }

    override fun onServiceConnected() {
        serviceConnected = true
        trackRecordingController.registerListener(this)
    }

    /**
     * Clears the recorded points and invalidates; with serviceConnected false the refetched tiles
     * come back empty.
     */
    override fun onServiceDisconnected() {
        serviceConnected = false
        recordedPoints.clear()
        invalidate()
        trackRecordingController.unregisterListener(this)
    }

    override fun onStart(style: Style?) {
        super.onStart(style)
        registerMapInteractionHandler()
        trackRecordingController.registerConnectionListener(this)
    }

    /**
     * Unregisters both listeners and drops the source before the base class handles the stop.
     */
    override fun onStop(style: Style?) {
        trackRecordingController.unregisterConnectionListener(this)
        trackRecordingController.unregisterListener(this)
        source = null
        super.onStop(style)
    }

    /**
     * A reload runs only when no track or another track is loaded; the location is then appended
     * and tiles invalidated, while a null location changes nothing beyond that reload.
     */
    override fun pointAddedToTrack(trackId: Long, location: Location?) {
        // Reload the whole track only when none is loaded or another one is recording;
        //  otherwise just append the new location.
        if (activeTrack?.id != trackId) {
            // reload the entire track
            loadTrack(trackId)
        }
        location?.also {
            recordedPoints.add(GeometryUtil.pointFromLocation(it))
            invalidate()
        }
    }

    /**
     * Updates for the track already loaded are ignored; only a different or missing track triggers
     * loadTrack.
     */
    override fun pointsChanged(trackId: Long, locations: List<Location>?) {
        activeTrack?.also {
            if (it.id != trackId) {
                loadTrack(trackId)
            }
            // we're not drawing location changes here.
        } ?: run {
            // activeTrack hasn't been loaded, so reload.
            loadTrack(trackId)
        }
    }

    override fun recordingTrackDidChange(trackId: Long) {
        // A negative id asks the main map to invalidate all data providers; loadTrack still runs
        // afterwards with that id.
        if (trackId < 0L) {
            mainMapProvider.invalidateDataProviders()
        }
        // Set before loading so this load does not join the new segment to the old one.
        trackChanged = true
        loadTrack(trackId)
    }

    /**
     * Registers with every map that has an interaction controller; maps without one are skipped.
     */
    override fun registerMapInteractionHandler() {
        mainMapProvider.maps.forEach {
            it.getInteractionController()?.registerHandler(this)
        }
    }

    /**
     * Drops the track and recorded points but keeps segmentLines until the next loadTrack.
     */
    fun reset() {
        activeTrack = null
        recordedPoints.clear()
    }

    override fun statsUpdated(trackId: Long) {
        // do nothing
    }

    override fun unregisterMapInteractionHandler() {
        mainMapProvider.maps.forEach {
            it.getInteractionController()?.unregisterHandler(this)
        }
    }

    companion object {
        /**
         * Property key written on every emitted feature and checked in canHandleFeature.
         */
        const val PROPERTY_ACTIVE = "active"

        @JvmField
        val LOGGER: Logger = LogUtil.getLogger(ActiveTrackDataProvider::class.java)
    }
}

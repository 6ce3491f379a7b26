/*
 * Draws the track that is being recorded as map lines, served tile by tile through a custom
 * geometry source. loadTrack rebuilds two point lists: one from the stored track's segments, and
 * one from the recording service's location buffer. onLocationAdded then appends each new fix to
 * the live list. Both methods end in invalidateRegion so the map fetches tiles again. queryTile
 * turns each stored segment, plus the live list, into line features that share one property set.
 * resume adds the source and line layer to a style, pause and stop remove them again, and start
 * registers the provider as a recording listener.
 */
package app.cache

import android.location.Location
import android.os.RemoteException
import app.callbacks2.MultiCallback
import app.data.LocationsDao
import app.data.Track
import app.data.TrackRecordingController
import app.factory.TrackChangeListener
import app.layer.LayerFeatureSource
import app.linedraw.FeatureHandling
import app.map.MapHostGroup
import app.sections.MapIcons
import app.util3.GeoUtils
import app.util3.GeometryUtils
import app.util3.LogSetup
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
import com.mapbox.maps.extension.style.layers.LayerUtils
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.mapbox.maps.extension.style.sources.SourceUtils
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * DataProvider for DataProviders that need to track data being actively recorded
 */
class ActiveTrackDataProvider :
    DataProvider(),
    CacheClearable,
    TrackChangeListener,
    LayerFeatureSource {
    /**
     * Points of the line still being recorded. They are the service's buffered fixes plus every
     * fix passed to onLocationAdded, sometimes seeded with the last stored point. queryTile draws
     * them as one extra line after the stored segments.
     */
    private val activeLocations = mutableListOf<Point>()

    /**
     * One point list per stored segment of the current track, rebuilt by loadTrack; each list
     * becomes its own line feature in queryTile.
     */
    private val segments = mutableListOf<MutableList<Point>>()

    /**
     * Unregisters through both the listeners collection and removeListener. It also drops the
     * source, so invalidateRegion does nothing until resume creates a new one.
     */
    override fun stop(style: Style?) {
        trackRecordingController.listeners -= this
        trackRecordingController.removeListener(this)
        geometrySource = null
        super.stop(style)
    }

    /**
     * Replaces both point lists with the state of the given track. If no track is found,
     * currentTrack becomes null and the lists stay empty, so queryTile returns nothing.
     */
    private fun loadTrack(trackId: Long) {
        activeLocations.clear()
        segments.clear()
        currentTrack = locationsProviderUtils.getTrackById(trackId)
        currentTrack?.let { currentTrack ->
            var loadedSegments = currentTrack.segments
            // A track whose segments are null leaves segments empty but can still get a live line.
            loadedSegments?.forEach { segment ->
                segments.add(mutableListOf<Point>().apply {
                    segment.forEach {
                        add(GeometryUtils.toPoint(it))
                    }
                })
            }
            // A missing service, a RemoteException (logged) or an empty buffer all give null. That
            // skips the live line, leaving activeLocations empty.
            val recordedLoations = try {
                val service = trackRecordingController.trackRecordingService
                if (service != null) service.locationBuffer.getLocations() else null
            } catch (e: RemoteException) {
                trackRecordingController.logger.error("Unable to get track recordingPoints.", e)
                null
            }?.let {
                if (it.isEmpty()) null else it
            }
            recordedLoations?.let {
                // Except right after onTrackIdChanged, the live line starts with the last point
                // of the last stored segment. An empty last segment adds no seed point.
                if (!initialLoad) {
                    // Example: stored segments [[A,B],[C,D]] with buffer [E,F] give
                    // activeLocations [D,E,F], so the live line joins the stored track; when
                    // initialLoad is set the result is [E,F].
                    loadedSegments?.lastOrNull()?.let {
                        if (!it.isEmpty()) it else null
                    }?.let {
                        it.lastOrNull()?.let {
                            activeLocations.add(GeometryUtils.toPoint(it))
                        }
                    }
                }
                // The flag is cleared only when the buffer had points. A load with an empty buffer
                // therefore leaves the next load still unseeded.
                initialLoad = false
                activeLocations.addAll(GeometryUtils.toPoints(recordedLoations))
            }
        }
        invalidateRegion()
    }

    /**
     * Stopping without a style clears only the live points and redraws. segments and currentTrack
     * remain, but started=false makes queryTile return an empty list.
     */
    override fun stop() {
        started = false
        activeLocations.clear()
        invalidateRegion()
        trackRecordingController.removeListener(this)
    }

    override fun getLayerId(): String =
        LAYER_ID

    override fun getLayerTypes(): Set<String> =
        LAYER_TYPES

    /**
     * Every feature gets the same name, since all of them come from currentTrack; without a track
     * it falls back to the formatted unnamed-track string.
     */
    override fun getFeatureName(feature: Feature): String =
        currentTrack?.name ?: app.getString(R.string.map_unnamed_object, app.getString(R.string.track))

    /**
     * Reloads only when the id differs from the loaded track; the passed locations are not used
     * here.
     */
    override fun onTrackChanged(
        trackId: Long,
        location: List<Location>?
    ) {
        if (currentTrack?.trackId != trackId) {
            loadTrack(trackId)
        }
    }

    /**
     * Registers this provider as a handler on each host's map view; hosts with no map view are
     * skipped.
     */
    override fun trimAll() {
        mainMapProvider.hosts.forEach {
            it.mapView?.let {
                it.addHandler(this)
            }
        }
    }

    /**
     * A negative id pauses every map host, yet the load still runs. Setting initialLoad first
     * keeps the live line from being seeded with the last stored point.
     */
    override fun onTrackIdChanged(trackId: Long) {
        if (trackId < 0) {
            mainMapProvider.pauseAll()
        }
        initialLoad = true
        loadTrack(trackId)
    }

    override suspend fun getTrackData(feature: Feature?): Any? {
        return currentTrack
    }

    /**
     * Claims with high priority only features tagged as the active track, which are exactly the
     * ones queryTile builds.
     */
    override fun getFeatureHandling(feature: Feature): FeatureHandling {
        return if (feature.hasProperty("object-type") && feature.getStringProperty("object-type") == "track" && feature.hasProperty("active") && feature.getBooleanProperty("active") == true) {
            FeatureHandling.HANDLED_HIGH_PRIORITY
        } else {
            FeatureHandling.NOT_HANDLED
        }
    }

    /**
     * Returns an empty list unless started and a track is loaded. Otherwise it returns one feature
     * per stored segment, followed by the live line, all using the track id as feature id. The
     * live line is added even when activeLocations is empty.
     */
    override fun queryTile(tileId: CanonicalTileID): List<Feature> {
        return if (started && currentTrack != null) {
            currentTrack?.let { currentTrack ->
                // Falls back to the default scale when the setting can't be read.
                var strokeScale = 0.16
                try {
                    strokeScale = mapStyleUtils.settingsController.getFloat(
                        mapStyleUtils.settingsKeys.lineWidthScaleKey,
                        0.16f
                    ).toDouble()
                } catch (e: Exception) {
                }
                val properties = JsonObject().apply {
                    // Color priority: the lineColor field, then the track's color if non-empty,
                    // then "#FF0000".
                    addProperty(
                        "color",
                        lineColor ?: currentTrack.color?.let {
                            if (it.isNullOrEmpty()) null else it
                        } ?: "#FF0000"
                    )
                    // With the default scale 0.16 this gives 6.4; the layer multiplies it by 1.0,
                    // so this is the drawn width.
                    addProperty("line-width", strokeScale * 40.0)
                    addProperty("name", "Name")
                    addProperty("object-type", "track")
                    addProperty("track-type", "")
                    addProperty("active", true)
                }
                mutableListOf<Feature>().apply {
                    segments.forEach { s ->
                        add(
                            Feature.fromGeometry(
                                LineString.fromLngLats(s),
                                properties,
                                currentTrack.trackId.toString()
                            )
                        )
                    }
                }.toMutableList().apply {
                    add(
                        Feature.fromGeometry(
                            LineString.fromLngLats(activeLocations),
                            properties,
                            currentTrack.trackId.toString()
                        )
                    )
                }
            } ?: mutableListOf()
        } else {
            mutableListOf()
        }
    }

    /**
     * Removes this provider's layer and source from the style and forgets the track and live
     * points. segments is kept, but queryTile ignores it while currentTrack is null.
     */
    override fun pause(style: Style?) {
        super.pause(style)
        geometrySource = null
        if (style != null) {
            style.removeStyleLayer(LAYER_ID)
            style.removeStyleSource(SOURCE_ID)
        }
        currentTrack = null
        activeLocations.clear()
    }

    /**
     * When not started, it first reloads the track the controller reports as recording, if that id
     * is non-negative. Without a style, no source or layer is created.
     */
    override fun resume(style: Style?) {
        super.resume(style)
        if (!started) {
            if (trackRecordingController.recordingTrackId >= 0) {
                loadTrack(trackRecordingController.recordingTrackId)
            }
        }
        if (style != null) {
            val source = CustomGeometrySource(
                SOURCE_ID,
                CustomGeometrySourceOptions.Builder()
                    .cancelTileFunction(
                        com.mapbox.maps.module.telemetry.a_2(
                            20
                        )
                    )
                    .fetchTileFunction(
                        MultiCallback(
                            this,
                            1
                        )
                    )
                    .tileOptions(
                        TileOptions.Builder()
                            .buffer(4)
                            .clip(true)
                            .tolerance(1.0)
                            .build()
                    ).build()
            )

            val layer = LineLayer(LAYER_ID, SOURCE_ID).apply {
                lineCap(LineCap.ROUND)
                val color = this@ActiveTrackDataProvider.lineColor
                // Uses the fixed lineColor when set; otherwise each feature's "color" property
                // decides.
                if (color == null || lineColor(color) == null) {
                    lineColor(get("color"))
                }
                lineJoin(LineJoin.ROUND)
                lineWidth(
                    Expression.product(
                        get("line-width"),
                        literal(1.0)
                    )
                )
            }

            // Assigned before the layer is added so that the invalidateRegion call below reaches
            // this source.
            geometrySource = source

            SourceUtils.addSource(style, source)
            // Placed below belowLayerId so other map layers draw above the track.
            LayerUtils.addLayerBelow(style, layer, belowLayerId)
            invalidateRegion()
        }
    }

    /**
     * trimAll attaches the handlers before startListening sets started and subscribes, which lets
     * queryTile produce features.
     */
    override fun start(style: Style?) {
        super.start(style)
        trimAll()
        trackRecordingController.listeners += this
        startListening()
    }

    /**
     * Updates to the stored track do not trigger a reload here; only id changes and new locations
     * do.
     */
    override fun onTrackUpdated(trackId: Long) {
    }

    override fun startListening() {
        started = true
        trackRecordingController.addListener(this)
    }

    private var currentTrack: Track? = null
    /**
     * Invalidates the whole world bounds, so every visible tile is requested again. Errors are
     * logged and swallowed, never rethrown to the caller.
     */
    override fun invalidateRegion() {
        try {
            geometrySource?.invalidRegion(GeoUtils.worldBounds)
        } catch (e: Exception) {
            LOGGER.error("Unable to invalidate region, source probably in a bad state")
            LogSetup.logThrowable(e)
        }
    }

    private var geometrySource: CustomGeometrySource? = null
    /**
     * True from onTrackIdChanged until a loadTrack that finds buffered points; while true, the
     * live line gets no seed point.
     */
    private var initialLoad = false

    companion object {
        init {
            // Touches LogSetup so its static initialization runs first.
            LogSetup.loaded
        }

        private val LOGGER = LoggerFactory.getLogger(ActiveTrackDataProvider::class.java)
        private const val LAYER_ID = "active-track-data-provider-layer"
        private const val SOURCE_ID = "active-track-data-provider-source"
        private val LAYER_TYPES = setOf(LAYER_ID)
    }

    /**
     * Optional fixed line color; when non-null it overrides the track's color in both the features
     * and the layer.
     */
    private var lineColor: String? = null
    /**
     * A fix for a different track first reloads that track, and only then is the fix appended to
     * the live line.
     */
    override fun onLocationAdded(
        location: Location,
        trackId: Long
    ) {
        if (currentTrack?.trackId != trackId) {
            loadTrack(trackId)
        }
        activeLocations.add(GeometryUtils.toPoint(location))
        invalidateRegion()
    }

    @Inject
    lateinit var mapStyleUtils: MapIcons

    @Inject
    lateinit var
    trackRecordingController: TrackRecordingController

    @Inject
    lateinit var locationsProviderUtils: LocationsDao

    @Inject
    lateinit var mainMapProvider: MapHostGroup

    /**
     * Set by startListening and cleared by stop(); it gates queryTile, and resume reloads the
     * track only while it is false.
     */
    private var started = false

    @Inject
    lateinit var app: MapApplication
}

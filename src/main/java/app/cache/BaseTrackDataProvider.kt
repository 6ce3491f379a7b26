/*
 * Draws stored tracks on a Mapbox map through two custom geometry sources: a simplified one for
 * zoom 0 to 14 and a detailed one whose zoom-14 tiles feed a layer shown from zoom 14 up. Both
 * sources answer tile requests through queryTile, which reads the tracks in a tile's bounds from
 * the database and turns each row into GeoJSON features, reusing the shared object cache where it
 * can. resume builds the sources and layers and then invalidates them so tiles load, and pause
 * removes them again. start and stop add and remove this object as a handler on every host map
 * view. Subclasses supply the ids, the SQL type filter and which track types count as theirs.
 */
package app.cache

import android.provider.BaseColumns
import app.data.LocationsDao
import app.data.Track
import app.data.TrackRecordingController
import app.di.MapContext
import app.linedraw.FeatureHandling
import app.search.LayerType
import app.search.MarkerCategory
import app.util3.AppDiagnostics
import app.util3.GeoUtils
import app.util3.TileUtil
import com.mapbox.geojson.Feature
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
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

/**
 * Base data provider that renders tracks from the database through
 * a simplified and a detailed custom geometry source.
 */
abstract class BaseTrackDataProvider : SettingsBoundOverlay(), CacheClearable {

    /**
     * Multiplier applied to each feature's line-width property.
     */
    open val lineWidthScale: Double = 1.0

    /**
     * Shared feature cache; queryTile reads from it, fills it on a miss and asks it to adjust its
     * sizes before each query.
     */
    @Inject
    lateinit var dataProvidersObjectCache: ObjectCache

    @Inject
    lateinit var locationsProviderUtils: LocationsDao

    @Inject
    lateinit var tileUtil: TileUtil

    /**
     * Supplies the id of the track being recorded, which queryTile leaves out of every tile.
     */
    @Inject
    lateinit var trackRecordingController: TrackRecordingController

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var mapContext: MapContext

    companion object {
        private val LOGGER = LoggerFactory.getLogger(BaseTrackDataProvider::class.java)
    }

    override val layerIds: List<MarkerCategory>
        get() = listOf(MarkerCategory(objectType, preferenceCategory, true))

    abstract fun parseId(feature: Feature?): Long?
    abstract fun acceptsTrackType(trackType: String?): Boolean
    abstract val detailedLayerId: String
    abstract val detailedSourceId: String
    abstract val simplifiedSourceId: String
    abstract val typeFilter: String
    abstract val objectType: LayerType

    override suspend fun fetchFeature(feature: Feature): Any? {
        parseId(feature)?.let {
            return locationsProviderUtils.getTrackById(it)
        }
        return null
    }

    /**
     * A feature is claimed only if it has a non-empty id, an "object-type" of "track" and a
     * "track-type" that the subclass accepts; a feature without "track-type" is never claimed.
     */
    override fun getPriority(feature: Feature): FeatureHandling {
        val id = feature.id()
        val handled = id != null && id.isNotEmpty() && (
            feature.hasProperty("object-type") &&
                feature.getStringProperty("object-type") == "track" &&
                feature.hasProperty("track-type") &&
                acceptsTrackType(
                    feature.getStringProperty("track-type")
                )
            )
        return if (handled) FeatureHandling.HANDLED_HIGH_PRIORITY else FeatureHandling.NOT_HANDLED
    }

    /**
     * Runs for every tile request from either source, so it answers with an empty list, not an
     * exception, when disabled, when the cursor is null or when a RuntimeException occurs.
     */
    override fun queryTile(tileId: CanonicalTileID): MutableList<Feature> {
        val start = System.currentTimeMillis()
        if (!enabled) {
            return mutableListOf()
        }
        // Bounds are ordered west, south, east, north
        val tileBounds = tileUtil.tileBounds(tileId.x, tileId.y, tileId.z.toInt())
        // Bounds become whole microdegree strings, e.g. a north edge of 45.1234567 gives
        // "45123456"; toInt truncates toward zero.
        val latNorth = (tileBounds[3] * 1e6).toInt().toString()
        val latSouth = (tileBounds[1] * 1e6).toInt().toString()
        val lonWest = (tileBounds[0] * 1e6).toInt().toString()
        val lonEast = (tileBounds[2] * 1e6).toInt().toString()

        try {
            dataProvidersObjectCache.adjustCacheSizesIfNecessary()
            locationsProviderUtils.queryTracksInBounds(
                tileId.z.toInt(),
                typeFilter,
                latSouth,
                lonWest,
                latNorth,
                lonEast
            ).use {
                if (it == null) {
                    return mutableListOf()
                }

                val tracks = ArrayList<Feature>(it.count)
                val currentlyRecordingTrackId = trackRecordingController.recordingTrackId
                while (it.moveToNext()) {
                    // Each row is one track; its _ID keys the feature cache.
                    val trackId = it.getLong(it.getColumnIndexOrThrow(BaseColumns._ID))
                    // Exclude the track that is currently being recorded.
                    if (currentlyRecordingTrackId == trackId) {
                        continue
                    }
                    if (trackId == excludedTrackId) {
                        continue
                    }
                    val cachedFeatures = dataProvidersObjectCache.getCachedFeatures(trackId)
                    if (cachedFeatures != null) {
                        tracks.addAll(cachedFeatures)
                    } else {
                        // On a miss the row is converted here, and the cache write runs on the
                        // cache's own scope, so the tile is returned without waiting for it.
                        val track = Track(it)
                        val fetchedFeatures = track.toGeoJson()
                        dataProvidersObjectCache.scope.launch {
                            dataProvidersObjectCache.putCachedFeatures(trackId, fetchedFeatures)
                        }
                        tracks.addAll(fetchedFeatures)
                    }
                }
                LOGGER.debug(
                    "Returning {} tracks for zoom level {} in {} ms",
                    tracks.size,
                    tileId.z,
                    System.currentTimeMillis() - start
                )
                return tracks
            }
        } catch (exception: RuntimeException) {
            LOGGER.warn("Exception while fetching tracks", exception)
        }
        return mutableListOf()
    }

    /**
     * Marking the whole world invalid makes both sources fetch their tiles again, so settings or
     * excluded-track changes appear; a null source is skipped.
     */
    override fun invalidateRegion() {
        try {
            simplifiedSource?.invalidRegion(
                GeoUtils.worldBounds
            )
            detailedSource?.invalidRegion(
                GeoUtils.worldBounds
            )
        } catch (exception: Exception) {
            LOGGER.error("Unable to invalidate region, source probably in a bad state")
            AppDiagnostics.logThrowable(exception)
        }
    }

    /**
     * Register this provider with the map views, then start it
     */
    override fun start(style: Style) {
        // The handler is added to the map views before the base start runs.
        trimAll()
        super.start(style)
    }

    /**
     * Stop this provider, then unregister it from the map views
     */
    override fun stop(style: Style?) {
        // The handler is removed only after the base stop has run.
        super.stop(style)
        clearAll()
    }

    /**
     * Track left out of every tile; null leaves nothing out. Changing it does not reload tiles
     * unless invalidateRegion is called.
     */
    var excludedTrackId: Long? = null

    /**
     * Remove the layer and custom geometry source from the map
     */
    override fun pause(style: Style?) {
        super.pause(style)
        // layerId doubles as the simplified layer's id, so a null value stops the removal with an
        // exception.
        val baseLayerId = layerId ?: throw Exception("baseLayerId must be defined for track data providers")
        // Each layer is removed before its source, since a source still used by a layer cannot be
        // removed.
        style?.removeStyleLayer(detailedLayerId)
        style?.removeStyleSource(detailedSourceId)
        style?.removeStyleLayer(baseLayerId)
        style?.removeStyleSource(simplifiedSourceId)
        // Clearing the references turns any later fetch callback from a removed source into a
        // no-op.
        simplifiedSource = null
        detailedSource = null
    }

    /**
     * Add the simplified and detailed sources and layers to the map
     */
    override fun resume(style: Style?) {
        super.resume(style)
        val baseLayerId = layerId ?: throw Exception("baseLayerId must be defined for track data providers")
        style?.let { theStyle ->
            val simplifiedSourceOptions = CustomGeometrySourceOptions.Builder()
                .cancelTileFunction { }
                .fetchTileFunction { tileId ->
                    simplifiedSource?.setTileData(tileId, queryTile(tileId))
                }
                .tileOptions(
                    TileOptions.Builder()
                        .buffer(4)
                        .clip(true)
                        .tolerance(1.0)
                        .build()
                )
                .minZoom(0)
                .maxZoom(14)
                .build()
            val newSimplifiedSource = CustomGeometrySource(
                simplifiedSourceId,
                simplifiedSourceOptions
            )
            val simplifiedLayer = LineLayer(baseLayerId, simplifiedSourceId)
                .lineCap(LineCap.ROUND)
                .lineColor(get("color"))
                .lineJoin(LineJoin.ROUND)
                .lineWidth(Expression.product(get("line-width"), literal(lineWidthScale)))
                .minZoom(0.0)
                .maxZoom(14.0)
            // The field is set before the source is added so the first tile fetch finds it.
            simplifiedSource = newSimplifiedSource
            theStyle.addSource(newSimplifiedSource)
            theStyle.addLayerBelow(simplifiedLayer, belowLayerId)

            // This source builds only zoom-14 tiles with no simplification; the map scales them up
            // for higher zooms.
            val detailedSourceOptions = CustomGeometrySourceOptions.Builder()
                .cancelTileFunction { }
                .fetchTileFunction { tileId ->
                    detailedSource?.setTileData(tileId, queryTile(tileId))
                }
                .tileOptions(
                    TileOptions.Builder()
                        .buffer(4)
                        .clip(true)
                        .tolerance(0.0)
                        .build()
                )
                .minZoom(14)
                .maxZoom(14)
                .build()
            val newDetailedSource = CustomGeometrySource(
                detailedSourceId,
                detailedSourceOptions
            )
            val detailedLayer = LineLayer(detailedLayerId, detailedSourceId)
                .lineCap(LineCap.ROUND)
                .lineColor(get("color"))
                .lineJoin(LineJoin.ROUND)
                .lineWidth(Expression.product(get("line-width"), literal(lineWidthScale)))
                .minZoom(14.0)
            detailedSource = newDetailedSource
            theStyle.addSource(newDetailedSource)
            // Added after the simplified layer and also directly below belowLayerId, so the
            // detailed layer sits above the simplified one.
            theStyle.addLayerBelow(detailedLayer, belowLayerId)

            // Forces both new sources to request their tiles at once.
            invalidateRegion()
        }
    }

    /**
     * Held so the fetch callbacks can hand tile data back; both are null while paused.
     */
    private var simplifiedSource: CustomGeometrySource? = null
    private var detailedSource: CustomGeometrySource? = null

    /**
     * Removes this provider as a handler from each host map view; stop calls it after the base
     * stop.
     */
    override fun clearAll() {
        mainMapProvider.hosts.forEach {
            it.mapView?.removeHandler(this)
        }
    }

    /**
     * Adds this provider as a handler to each host map view; start calls it before the base start.
     */
    override fun trimAll() {
        mainMapProvider.hosts.forEach {
            it.mapView?.addHandler(this)
        }
    }
}

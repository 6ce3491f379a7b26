/*
 * Draws stored tracks on the map as line layers fed by two custom geometry sources, so tracks are
 * only loaded for the tiles being shown. The simplified source makes tiles for zooms 0–14 with
 * geometry simplification; the detailed source makes unsimplified tiles at zoom 14 only, and its
 * layer draws from zoom 14 upward. Both sources fill tiles through getFeaturesForTileId, which
 * queries tracks inside the tile bounds, reuses cached features and leaves out the recording track
 * and any hidden track. onResume adds the sources and layers and onPause removes them. onStart and
 * onStop register and unregister the provider for feature taps.
 */
package com.dalsatix.mapbox.dataproviders

import android.provider.BaseColumns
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
import com.dalsatix.MapContext
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.search.MarkerCategory
import com.dalsatix.search.MarkerCategoryType
import com.dalsatix.util.GeoMath
import com.dalsatix.util.LogUtil
import com.dalsatix.util.TileUtil
import javax.inject.Inject
import org.slf4j.Logger

/**
 * Handles rendering tracks that spatially intersect the current map view
 */
abstract class AbstractTrackDataProvider : ToggleableGeometryDataProvider(),
    DataProviderMapInteractionHandler {

    /**
     * Read only while onResume builds the layers, so a change shows after the next resume, not on
     * layers already on the map.
     */
    open var lineWidthMultiplier = 1.0
    /**
     * Set in onResume and cleared in onPause; the tile callbacks use safe calls, so tiles
     * requested after a pause are dropped.
     */
    internal var simplifiedSource: CustomGeometrySource? = null
    internal var detailedSource: CustomGeometrySource? = null

    abstract val simplifiedSourceId: String
    abstract val simplifiedLayerId: String
    abstract val detailedSourceId: String
    abstract val detailedLayerId: String
    abstract val styleSourceId: String

    @Inject lateinit var trackRecordingController: TrackRecordingController
    @Inject lateinit var locationsProviderUtils: LocationsProviderUtils
    @Inject lateinit var dataProvidersObjectCache: DataProvidersObjectCache
    @Inject lateinit var mapContext: MapContext
    @Inject lateinit var app: MapApplication
    @Inject lateinit var tileUtil: TileUtil

    abstract val markerCategoryType: MarkerCategoryType
    /**
     * Used by convertFeature; returning null means the tapped feature maps to no track.
     */
    abstract fun getFeatureId(feature: Feature?): Long?

    private var hiddenTrackId : Long? = null

    override fun getDetailsTemplates(): Map<String, FeatureDetailsTemplate>? = null
    override fun registerMapInteractionHandler() {
        mainMapProvider.maps.forEach { mapInfo ->
            mapInfo.getInteractionController()?.registerHandler(this)
        }
    }

    override fun unregisterMapInteractionHandler() {
        mainMapProvider.maps.forEach { mapInfo ->
            mapInfo.getInteractionController()?.unregisterHandler(this)
        }
    }

    /**
     * A feature is claimed only if it has a non-empty id and an "object-type" property equal to
     * "track"; a feature with "object-type" set to "route" is NOT_HANDLED.
     */
    override fun canHandleFeature(feature: Feature): MapInteractionHandler.FeatureHandlingType {
        return if (feature.id()?.isNotEmpty() == true &&
            feature.hasProperty("object-type") &&
            feature.getStringProperty("object-type") == "track")
            MapInteractionHandler.FeatureHandlingType.HANDLED_HIGH_PRIORITY
        else
            MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
    }

    override suspend fun convertFeature(feature: Feature): Track? {
        val id = getFeatureId(feature)
        return if (id != null)
            locationsProviderUtils.getTrack(id)
        else
            null
    }

    /**
     * Returns an empty list when the provider is disabled. On a RuntimeException, features
     * collected before the failure are still returned.
     */
    override fun getFeaturesForTileId(tileId: CanonicalTileID): List<Feature> {
        val features = mutableListOf<Feature>()
        if (isEnabled) {
            // Bounds are read as west, south, east, north at indices 0–3, scaled to millionths of
            // a degree and truncated toward zero, for example 13.4049541 becomes "13404954".
            val bounds = tileUtil.tileBounds(tileId.x, tileId.y, tileId.z.toInt())
            val north = (bounds[3] * 1e6).toInt().toString()
            val south = (bounds[1] * 1e6).toInt().toString()
            val east = (bounds[2] * 1e6).toInt().toString()
            val west = (bounds[0] * 1e6).toInt().toString()
            try {
                // Lets the cache resize before this query fills it.
                dataProvidersObjectCache.adjustCacheSizesIfNecessary()
                locationsProviderUtils.queryTracks(
                    getTrackTypeFilter("v.ttype"),
                    tileId.z.toInt(),
                    south,
                    west,
                    north,
                    east
                )?.use { cursor ->
                    val currentTrackId = trackRecordingController.recordingTrackId
                    // Each row is one track that the query matched for this tile and zoom.
                    while (cursor.moveToNext()) {
                        val trackId =
                            cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
                        if (trackId == currentTrackId) continue
                        if (this.hiddenTrackId != null && this.hiddenTrackId == trackId) continue

                        // On a cache hit the stored features are added. On a miss the track is
                        // built from the current cursor row, and its features are cached and then
                        // added.
                        dataProvidersObjectCache.getTrack(trackId)?.let { track ->
                            features.addAll(track)
                        } ?: run {
                            val track = Track(cursor)
                            track.getFeatures().let { trackFeatures ->
                                dataProvidersObjectCache.putTrack(trackId, trackFeatures)
                                features.addAll(trackFeatures)
                                // A pending selection is matched only on a cache miss. The track's
                                // last feature becomes selectedFeature, and the pending id is
                                // cleared so that later tiles do not select it again.
                                selectedObjectId?.let { id ->
                                    if (id.toLong() == track.id) {
                                        this.selectedFeature = trackFeatures.last()
                                        this.selectedObjectId = null
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (re: RuntimeException) {
                logger.warn("Exception while fetching tracks", re)
            }
        }
        return features
    }

    abstract fun getTrackTypeFilter(typeColumn: String?): String?

    fun hideTrack(track: Track) {
        // Only one track can be hidden, so hiding a second track shows the first again.
        hiddenTrackId = track.id
        // Forces tiles to be fetched again so that the hidden track drops out.
        this.invalidate()
    }

    fun unhideTrack() {
        // Invalidates only when a track was actually hidden, so a repeated call does nothing.
        hiddenTrackId?.let {
            hiddenTrackId = null
            this.invalidate()
        }
    }

    /**
     * Marks the whole world dirty on both sources so that every tile is fetched again. When
     * neither source exists, before onResume or after onPause, nothing happens.
     */
    override fun invalidate() {
        try {
            simplifiedSource?.let {
                it.invalidRegion(GeoMath.WORLD_BOUNDS)
            }
            detailedSource?.let {
                it.invalidRegion(GeoMath.WORLD_BOUNDS)
            }
        } catch (e: Exception) {
            logger.error("Unable to invalidate region, source probably in a bad state")
            // The failure is logged and passed to LogUtil.crashLibrary rather than thrown on.
            LogUtil.crashLibrary(e)
        }
    }

    override fun onResume(style: Style?) {
        super.onResume(style)

        // Throws even when style is null, so a subclass has to supply baseLayerId.
        val baseLayerId = baseLayerId
            ?: throw Exception("baseLayerId must be defined for track data providers")

        style?.let {
            /* add the simplified source and layer */
            val sourceOptions =
                CustomGeometrySourceOptions.Builder()
                    .cancelTileFunction { }
                    .fetchTileFunction { tileId ->
                        simplifiedSource?.setTileData(tileId, getFeaturesForTileId(tileId).toMutableList())
                    }
                    .tileOptions(
                        TileOptions.Builder()
                            .buffer(4)
                            .clip(true)
                            .tolerance(SIMPLIFICATION_TOLERANCE)
                            .build()
                    )
                    .minZoom(0.toByte())
                    .maxZoom(MAX_ZOOM_SIMPLIFIED)
                    .build()
            // The simplified layer takes baseLayerId as its id, and onPause removes it under that
            // id.
            val source = CustomGeometrySource(simplifiedSourceId, sourceOptions)
            val nowSourceId = simplifiedSourceId
            val layer = LineLayer(baseLayerId, nowSourceId).apply {
                lineCap(LineCap.ROUND)
                lineColor(get("color"))
                lineJoin(LineJoin.ROUND)
                // Width is the feature's "line-width" times the multiplier, for example 3 × 1.5 =
                // 4.5.
                lineWidth(Expression.product(get("line-width"), literal(lineWidthMultiplier)))
                minZoom(0.0)
                maxZoom(MAX_ZOOM_SIMPLIFIED.toDouble())
            }
            // Assigned before addSource so that a tile fetch caused by adding the source finds a
            // non-null source.
            simplifiedSource = source
            it.addSource(source)
            it.addLayerBelow(layer, belowLabelLayerId)

            /* add the detailed source and layer from zoom 14 */
            val detailedSourceOptions =
                CustomGeometrySourceOptions.Builder()
                    .cancelTileFunction { }
                    .fetchTileFunction { tileId ->
                        detailedSource?.setTileData(tileId, getFeaturesForTileId(tileId).toMutableList())
                    }
                    .tileOptions(
                        TileOptions.Builder()
                            .buffer(4)
                            .clip(true)
                            .tolerance(0.0)
                            .build()
                    )
                    .minZoom(14.toByte())
                    .maxZoom(14.toByte())
                    .build()
            // Tiles are made only at zoom 14 with zero tolerance, so full geometry is kept. With
            // no maxZoom on the layer, those zoom-14 tiles are used for every higher zoom.
            val dsource = CustomGeometrySource(detailedSourceId, detailedSourceOptions)
            val dlayer = LineLayer(detailedLayerId, detailedSourceId).apply {
                    lineCap(LineCap.ROUND)
                    lineColor(get("color"))
                    lineJoin(LineJoin.ROUND)
                    lineWidth(Expression.product(get("line-width"), literal(lineWidthMultiplier)))
                    // Starts where the simplified layer's maxZoom ends, so the two layers meet at
                    // zoom 14.
                    minZoom(14.0)
                }
            detailedSource = dsource
            it.addSource(dsource)
            it.addLayerBelow(dlayer, belowLabelLayerId)

            // Makes both new sources fetch their visible tiles at once.
            invalidate()
        }
    }

    override fun onStart(style: Style?) {
        super.onStart(style)
        // Registered after the parent starts; onStop unregisters before the parent stops, in
        // reverse order.
        registerMapInteractionHandler()
    }

    override fun onStop(style: Style?) {
        unregisterMapInteractionHandler()
        super.onStop(style)
    }

    /**
     * Exposes one category whose enabled state follows preferenceEnabledKey.
     */
    override fun getMarkerCategories(): List<MarkerCategory> =
        listOf(
            MarkerCategory(markerCategoryType, preferenceEnabledKey)
        )

    override fun onPause(style: Style?) {
        super.onPause(style)
        val baseLayer = baseLayerId
            ?: throw Exception("baseLayerId must be defined for track data providers")

        // Each layer is removed before the source it draws from. Nulling the fields afterwards
        // makes invalidate and late tile callbacks do nothing.
        style?.removeStyleLayer(detailedLayerId)
        style?.removeStyleSource(detailedSourceId)
        style?.removeStyleLayer(baseLayer)
        style?.removeStyleSource(simplifiedSourceId)
        simplifiedSource = null
        detailedSource = null
    }

    companion object {
        /**
         * The boundary zoom shared by the simplified source's maxZoom and the detailed source's
         * only zoom.
         */
        const val MAX_ZOOM_SIMPLIFIED: Byte = 14
        /**
         * Tolerance for simplifying the geometry in simplified tiles; detailed tiles use 0.0.
         */
        const val SIMPLIFICATION_TOLERANCE = 1.0

        @JvmStatic
        val SIMPLIFIED_SUFFIX = "-simplified"

        @JvmStatic
        val DETAILED_SUFFIX = "-detailed"

        /**
         * One logger shared by all subclasses, used in getFeaturesForTileId and invalidate.
         */
        private val logger: Logger = LogUtil.getLogger(AbstractTrackDataProvider::class.java)
    }
}

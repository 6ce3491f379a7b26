/*
 * Supplies area shapes to a Mapbox custom geometry source and draws them as shadow, fill and
 * stroke layers. For each tile it returns the repository's temporary polygonal items and, when the
 * provider is enabled, stored area tracks, which are cached per track id. onResume builds the
 * source and layers and then invalidates them, so the source calls back into getFeaturesForTileId
 * for each tile. onPause removes the layers and the source and drops the source reference. Taps on
 * the fill layer are matched by canHandleFeature and turned into a Track or a loaded element
 * model, and hideArea/unhideArea hold one track id that tile fetches skip.
 */
package com.dalsatix.mapbox.dataproviders

import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.geometryType
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.dsl.generated.step
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.all
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.any
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.coalesce
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.eq
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.has
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.mapbox.maps.extension.style.sources.addSource
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elementpages.ElementModelLoader.FetchElementModelListener
import com.dalsatix.elementpages.ui.HikeSearchUriHandler
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.ElementType
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.OsmElementModel
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.mapbox.interaction.MapInteractionHandler.FeatureHandlingType
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository
import com.dalsatix.search.MarkerCategory
import com.dalsatix.search.MarkerCategoryType
import com.dalsatix.util.GeoMath
import com.dalsatix.util.LogUtil
import com.dalsatix.util.TileUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import javax.inject.Inject

/**
 * The repository may be null, in which case tiles carry only stored areas. The injected fields are
 * lateinit, so injection must finish before the map calls any callback.
 */
class AreaDataProvider(
    val temporaryMapItemRepository: TemporaryMapItemRepository?
) : ToggleableGeometryDataProvider(), DataProviderMapInteractionHandler {

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var dataProvidersObjectCache: DataProvidersObjectCache

    @Inject
    lateinit var elementModelLoader: ElementModelLoader

    @Inject
    lateinit var hikeSearchUriHandler: HikeSearchUriHandler

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var mapInteractionController: MapInteractionController

    @Inject
    lateinit var tileUtil: TileUtil

    /**
     * Set in onResume and cleared in onPause; while it is null, invalidate does nothing.
     */
    internal var geometrySource: CustomGeometrySource? = null
    /**
     * Only one area can be hidden at a time; a new hideArea call replaces the previous id.
     */
    private var hiddenTrackId: Long? = null

    /**
     * Only the fill layer is queried for taps, so strokes and shadows never produce interactions
     * on their own.
     */
    override val interactionLayerIds: Set<String> = setOf(FILL_LAYER_ID)

    /**
     * Needs a non-empty id and either a polygon track or a temporary polygonal item; any other
     * feature is left to other handlers.
     */
    override fun canHandleFeature(feature: Feature): FeatureHandlingType {
        val id = feature.id()

        if (
            id != null &&
            id.isNotEmpty() &&
            (isPolygonTrackFeature(feature) ||
                feature.getStringProperty("temporary-object-type") ==
                    TemporaryMapItemRepository.TemporaryMapItemType.Polygonal.toString())
        ) {
            return FeatureHandlingType.HANDLED_HIGH_PRIORITY
        }

        return FeatureHandlingType.NOT_HANDLED
    }

    /**
     * The id must parse as a Long, so a non-numeric id yields null. Polygon tracks are loaded
     * locally, and any other feature is treated as an OSM land element.
     */
    override suspend fun convertFeature(feature: Feature): Any? {
        val id = feature.id()?.toLongOrNull()
        return when {
            id == null -> null
            isPolygonTrackFeature(feature) -> locationsProviderUtils.getTrack(id)
            else ->
                suspendCoroutine<Any?> { continuation ->
                    elementModelLoader.fetchElementModel(
                        OsmElementModel.Builder(id, ElementType.LAND).build(),
                        object : FetchElementModelListener {
                            override fun onElementModelFetched(
                                resultElementModel: ElementModel?,
                                resultSavedState: ElementSavedState
                            ) {
                                continuation.resume(resultElementModel)
                            }
                        }
                    )
                }
        }
    }

    override val baseLayerId = FILL_LAYER_ID

    override fun getDetailsTemplates(): Map<String, FeatureDetailsTemplate>? = null

    /**
     * A missing or empty name falls back to the localized "unnamed" text, filled with the word for
     * area.
     */
    override fun getFeatureName(feature: Feature): String {
        if (feature.hasProperty("name")) {
            val name: String? = feature.getStringProperty("name")
            if (!name.isNullOrEmpty()) {
                return name
            }
        }
        return app.getString(
            R.string.map_unnamed_object,
            app.getString(R.string.area)
        )
    }

    /**
     * Called from the source's fetch function for each tile. Temporary polygons are returned even
     * when the provider is disabled; stored areas are added only when it is enabled.
     */
    override fun getFeaturesForTileId(tileId: CanonicalTileID): MutableList<Feature> {
        val features = mutableListOf<Feature>()

        // Lazy, so the bounds are computed only when the repository or the query first needs them.
        // Per the names below, index 0 is left, 1 bottom, 2 right and 3 top.
        val tileBounds: DoubleArray by lazy { tileUtil.tileBounds(tileId.x, tileId.y, tileId.z.toInt()) }

        val top by lazy { tileBounds[3].toString() }
        val bottom by lazy { tileBounds[1].toString() }
        val left by lazy { tileBounds[0].toString() }
        val right by lazy { tileBounds[2].toString() }

        // temporary polygons
        temporaryMapItemRepository
            ?.getTemporaryItemsOfType(
                TemporaryMapItemRepository.TemporaryMapItemType.Polygonal,
                tileBounds
            )
            ?.map { it.features }
            ?.let { it.flatten() }
            ?.let { features.addAll(it) }

        if (isEnabled) {
            try {
                // Lets the cache resize before this tile's lookups and inserts.
                dataProvidersObjectCache.adjustCacheSizesIfNecessary()
                locationsProviderUtils
                    .queryAreas(
                        tileId.z.toInt(),
                        bottom,
                        right,
                        top,
                        left
                    )
                    ?.use { cursor ->
                        while (cursor.moveToNext()) {
                            val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                            // skip the area currently hidden from the map
                            if (hiddenTrackId == id) {
                                continue
                            }
                            // The cache is keyed by track id, not by tile, so an area spanning
                            // several tiles is built from the cursor only once and reused.
                            val cachedFeatures = dataProvidersObjectCache.getTrack(id)
                            if (cachedFeatures != null) {
                                features.addAll(cachedFeatures)
                                continue
                            }
                            val track = Track(cursor)
                            val trackFeatures = track.getFeatures()
                            dataProvidersObjectCache.putTrack(id, trackFeatures)
                            features.addAll(trackFeatures)
                        }
                    }
            } catch (e: RuntimeException) {
                // The exception is logged and not rethrown, so the features added before it,
                // including part of the cursor, are still returned.
                logger.warn("Exception while fetching polygons", e)
            }
        }

        return features
    }

    override fun getMarkerCategories(): List<MarkerCategory> {
        return listOf(MarkerCategory(MarkerCategoryType.AREAS, KEY_PREFERENCE_ENABLED))
    }

    override val analyticsName: String = "areas"

    override val preferenceEnabledKey: String = KEY_PREFERENCE_ENABLED

    /**
     * Invalidating refetches every tile, so the area disappears wherever it was drawn.
     */
    fun hideArea(track: Track) {
        hiddenTrackId = track.id
        invalidate()
    }

    /**
     * Uses the world bounds so every tile is refetched. A failure is logged and reported instead
     * of thrown, because this runs from hide and resume paths.
     */
    override fun invalidate() {
        try {
            geometrySource?.invalidRegion(GeoMath.WORLD_BOUNDS)
        } catch (t: Exception) {
            logger.error(
                "Unable to invalidate region, source probably in a bad state"
            )
            LogUtil.crashLibrary(t)
        }
    }

    /**
     * The layers are removed before the source they read from, because Mapbox won't remove a
     * source that a layer still uses.
     */
    override fun onPause(style: Style?) {
        super.onPause(style)
        style?.removeStyleLayer(SHADOW_LAYER_ID)
        style?.removeStyleLayer(STROKE_LAYER_ID)
        style?.removeStyleLayer(FILL_LAYER_ID)
        style?.removeStyleSource(SOURCE_ID)
        geometrySource = null
    }

    override fun onResume(style: Style?) {
        super.onResume(style)

        if (style != null) {
            // The cancel function does nothing. Clipping trims features to each tile's bounds, and
            // no tiles are requested outside zoom 0 to 18.
            val sourceOptions =
                CustomGeometrySourceOptions.Builder()
                    .cancelTileFunction { }
                    .fetchTileFunction { getFeaturesForTileId(it) }
                    .tileOptions(TileOptions.Builder().clip(true).build())
                    .minZoom(MIN_ZOOM)
                    .maxZoom(MAX_ZOOM)
                    .build()

            val source = CustomGeometrySource(SOURCE_ID, sourceOptions)

            val fillLayer = FillLayer(FILL_LAYER_ID, SOURCE_ID)

            // Fills only polygon geometry, so outlines show only for features that also carry line
            // geometry, which the stroke layer draws.
            fillLayer.filter(
                any(
                    eq(geometryType(), literal("Polygon")),
                    eq(geometryType(), literal("MultiPolygon"))
                )
            )
            // Colour and opacity are read from each feature's own properties.
            fillLayer.fillColor(coalesce { get(PROPERTY_COLOR) })
            fillLayer.fillOpacity(get(PROPERTY_FILL_OPACITY))
            fillLayer.fillAntialias(literal(false))

            val strokeLayer = LineLayer(STROKE_LAYER_ID, SOURCE_ID)

            strokeLayer.filter(
                any(
                    eq(geometryType(), literal("LineString")),
                    eq(geometryType(), literal("MultiLineString"))
                )
            )
            strokeLayer.lineCap(LineCap.ROUND)
            strokeLayer.lineColor(get(PROPERTY_COLOR))
            strokeLayer.lineJoin(LineJoin.ROUND)
            // Width stays at 1 up to zoom 11, then grows linearly to 3 at zoom 17; for example,
            // zoom 14 gives 2.
            strokeLayer.lineWidth(
                interpolate {
                    linear()
                    zoom()
                    stop { literal(0.0); literal(1.0) }
                    stop { literal(11.0); literal(1.0) }
                    stop { literal(17.0); literal(3.0) }
                }
            )

            val shadowLayer = LineLayer(SHADOW_LAYER_ID, SOURCE_ID)

            // Only lines with a highlight colour get a shadow.
            shadowLayer.filter(
                all(
                    any(
                        eq(geometryType(), literal("LineString")),
                        eq(geometryType(), literal("MultiLineString"))
                    ),
                    has(PROPERTY_HIGHLIGHT_COLOR)
                )
            )

            shadowLayer.lineCap(LineCap.ROUND)
            shadowLayer.lineJoin(LineJoin.ROUND)
            shadowLayer.lineColor(get(PROPERTY_HIGHLIGHT_COLOR))
            // Blur grows linearly from 1 at zoom 1 to 4 at zoom 18.
            shadowLayer.lineBlur(interpolate { linear(); zoom(); stop { literal(1.0); literal(1.0) }; stop { literal(18.0); literal(4.0) } })
            shadowLayer.lineOpacity(0.6)
            // The offset is [3, 6] below zoom 7 and [1, 1] from zoom 7 upward.
            shadowLayer.lineTranslate(step { zoom(); literal(listOf(3.0, 6.0)); stop { literal(7.0); literal(listOf(1.0, 1.0)) } })
            shadowLayer.lineMiterLimit(2.0)
            shadowLayer.lineRoundLimit(1.05)
            // Width grows from 2 at zoom 1 to 3 at zoom 18.
            shadowLayer.lineWidth(interpolate { linear(); zoom(); stop { literal(1.0); literal(2.0) }; stop { literal(18.0); literal(3.0) } })

            // Assigned before the invalidate call below, which would do nothing while the field is
            // null.
            geometrySource = source

            style.addSource(source)
            // Each call anchors on the layer added before it, so the order matters. From bottom to
            // top the stack is shadow, fill, stroke, then the label layer.
            style.addLayerBelow(strokeLayer, belowLabelLayerId)
            style.addLayerBelow(fillLayer, STROKE_LAYER_ID)
            style.addLayerBelow(shadowLayer, FILL_LAYER_ID)

            // Forces the first fetch of every visible tile.
            invalidate()
        }
    }

    /**
     * Interaction registration follows start/stop, while the source and layers follow
     * resume/pause.
     */
    override fun onStart(style: Style?) {
        super.onStart(style)
        registerMapInteractionHandler()
    }

    /**
     * Unregisters before the base class stops, so no taps reach a handler that is shutting down.
     */
    override fun onStop(style: Style?) {
        unregisterMapInteractionHandler()
        super.onStop(style)
    }

    override fun registerMapInteractionHandler() {
        mapInteractionController.registerHandler(this)
    }

    /**
     * Only invalidates when an area was hidden, which avoids a needless refetch of the whole
     * world.
     */
    fun unhideArea() {
        if (hiddenTrackId != null) {
            hiddenTrackId = null
            invalidate()
        }
    }

    override fun unregisterMapInteractionHandler() {
        mapInteractionController.unregisterHandler(this)
    }

    companion object {
        private val logger = LogUtil.getLogger(AreaDataProvider::class.java)

        const val KEY_PREFERENCE_ENABLED = "area-data-provider.enabled"

        private const val SOURCE_ID = "area-data-provider-source"
        private const val FILL_LAYER_ID = "area-data-provider-fill-layer"
        private const val STROKE_LAYER_ID = "area-data-provider-stroke-layer"
        private const val SHADOW_LAYER_ID = "area-data-provider-shadow-layer"

        private const val PROPERTY_COLOR = "color"
        private const val PROPERTY_FILL_OPACITY = "fill-opacity"
        private const val PROPERTY_HIGHLIGHT_COLOR = "highlight-color"

        /**
         * Zoom bounds for the custom source; tiles outside this range are never fetched.
         */
        private const val MIN_ZOOM: Byte = 0
        private const val MAX_ZOOM: Byte = 18

        /**
         * Both properties must be present and match exactly; for example, a track whose track-type
         * is not "polygon" is not claimed.
         */
        private fun isPolygonTrackFeature(feature: Feature): Boolean {
            return feature.hasProperty("object-type") &&
                feature.getStringProperty("object-type") == "track" &&
                feature.hasProperty("track-type") &&
                feature.getStringProperty("track-type") == "polygon"
        }
    }
}

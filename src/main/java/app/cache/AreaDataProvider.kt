/*
 * Feeds a custom geometry map source with polygon areas, draws them as fill, outline and shadow
 * layers, and resolves tapped features back to their stored objects. Each tile request goes
 * through queryTile. It merges polygonal elements from the optional behaviors with polygon tracks
 * read by bounds from the locations store, and reuses per-track feature lists kept in the shared
 * object cache. resume builds the source and layers on a style and pause removes them. start and
 * stop register and unregister this provider with the map interaction controller. The lateinit
 * dependencies must be assigned before any of these run.
 */
package app.cache

import app.data.LocationsDao
import app.data.Track
import app.elements.PublicObjectActions
import app.elementtype.ElementType
import app.linedraw.FeatureHandling
import app.linedraw.MapInteractionController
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
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.OsmElementModel
import com.dalsatix.mapviews.behaviors.ElementGeometryType
import com.dalsatix.mapviews.behaviors.WaypointBehaviors
import org.slf4j.LoggerFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AreaDataProvider(private val areaBehaviors: WaypointBehaviors?) : FeatureDataProvider(), CacheClearable {

    companion object {
        private val LOGGER = LoggerFactory.getLogger(AreaDataProvider::class.java)
        /**
         * True only when both keys are present, object-type is "track" and track-type is
         * "polygon"; a feature missing either key is not an area feature.
         */
        fun isAreaFeature(feature: Feature) =
            feature.hasProperty("object-type") &&
                feature.getStringProperty("object-type") == "track" &&
                feature.hasProperty("track-type") &&
                feature.getStringProperty("track-type") ==
                "polygon"
    }

    /**
     * Used only to format the fallback display name; like the fields below it is lateinit, so
     * reading it before assignment throws.
     */
    lateinit var app: MapApplication

    /**
     * Per-track GeoJSON feature lists shared across tile queries; queryTile reads and fills it and
     * asks it to check its sizes before each track query.
     */
    lateinit var dataProvidersObjectCache: ObjectCache
    lateinit var elementModelLoader: PublicObjectActions
    lateinit var locationsProviderUtils: LocationsDao
    lateinit var mapInteractionController: MapInteractionController

    /**
     * The single id matches the fill layer built in resume and the value returned by getLayerId.
     */
    private val layerIds = setOf("area-data-provider-fill-layer")
    private val enabledPreferenceKey = "area-data-provider.enabled"
    private val typeName = "areas"

    override fun getLayerId(): String {
        return "area-data-provider-fill-layer"
    }

    override fun getPreferenceKey(): String {
        return typeName
    }

    override fun getPreferenceCategory(): String {
        return enabledPreferenceKey
    }

    override fun getLayerIds(): List<MarkerCategory> {
        return listOf(MarkerCategory(LayerType.AREAS,
                "area-data-provider.enabled", true))
    }

    /**
     * Unregisters this provider from the interaction controller; stop calls this before the base
     * stop.
     */
    override fun clearAll() {
        mapInteractionController.removeHandler(this)
    }
    override fun getLayerIds3() = layerIds
    override fun getDisplayName(feature: Feature): String {
        if (feature.hasProperty("name")) {
            val name = feature.getStringProperty("name")
            if (name != null && name.length > 0) {
                return name
            }
        }
        return app.getString(R.string.map_unnamed_object, app.getString(R.string.area))
    }

    override fun trimAll() {
        // Registers this provider with the interaction controller; start calls it after the base
        // start, so feature handling begins only once the provider is started.
        mapInteractionController.addHandler(this)
    }

    /**
     * The checks run in order, so a feature with a null or empty id is never handled even if it is
     * an area. For example, a polygon track with id "42" gets high priority, while the same
     * feature with no id gets NOT_HANDLED.
     */
    override fun getHandlingPriority(feature: Feature): FeatureHandling {
        return when {
            feature.id().isNullOrEmpty() -> {
                FeatureHandling.NOT_HANDLED
            }
            isAreaFeature(feature) -> {
                FeatureHandling.HANDLED_HIGH_PRIORITY
            }
            // Covers temporary polygons that carry no track properties.
            feature.getStringProperty("temporary-object-type") ==
                    "Polygonal" -> {
                FeatureHandling.HANDLED_HIGH_PRIORITY
            }

            else -> {
                FeatureHandling.NOT_HANDLED
            }
        }
    }

    /**
     * Returns null when the id is missing or not a whole number, for example "abc". Otherwise area
     * tracks are loaded from the locations store and all other features go through the element
     * loader.
     */
    override suspend fun fetchObjectForFeature(feature: Feature): Any? {
        val id = feature.id()?.toLongOrNull() ?: return null
        return if (isAreaFeature(feature)) {
            locationsProviderUtils.getTrackById(id)
        } else {
            // Turns the callback of saveItemDeferred into a suspension point that resumes with
            // whatever object the callback delivers; the model carries only the id and
            // ElementType.LAND.
            suspendCoroutine { continuation ->
                elementModelLoader.saveItemDeferred(
                    OsmElementModel(
                        null, null, null, null, null, null, null, null, null, null,
                        id, null, null, null, null, null, null, null, null, null,
                        ElementType.LAND, null, null, null
                    )
                ) { obj -> continuation.resume(obj) }
            }
        }
    }

    /**
     * Set in resume and cleared in pause, so invalidateRegion has no effect while paused.
     */
    private var source: CustomGeometrySource? = null

    var styleBinding: TileUtil? = null

    // Id of an object that is left out of the tile results
    var excludedObjectId: Long? = null

    /**
     * Marks the whole world invalid so the map refetches every tile through queryTile; any
     * exception is logged and swallowed.
     */
    override fun invalidateRegion() {
        try {
            source?.invalidRegion(GeoUtils.worldBounds)
        } catch (e: Exception) {
            LOGGER.error("Unable to invalidate region, source probably in a bad state")
            AppDiagnostics.logThrowable(e)
        }
    }

    /**
     * Called by the source for each tile to build its features. A RuntimeException from the track
     * query is logged and keeps whatever was already added, so a tile can come back partial.
     */
    override fun queryTile(tileId: CanonicalTileID): MutableList<Any> =
        mutableListOf<Any>().apply {
            val start = System.currentTimeMillis()
            // Bounds are computed once and shared. Index 0 is read as min latitude, 1 as min
            // longitude, 2 as max latitude and 3 as max longitude, and the track query takes them
            // as strings.
            val coordinates by lazy { getCoordinates(tileId) }
            val maxLat by lazy { "" + coordinates[2] + "" }
            val minLat by lazy { "" + coordinates[0] + "" }
            val maxLon by lazy { "" + coordinates[3] + "" }
            val minLon by lazy { "" + coordinates[1] + "" }
            // Polygonal elements from the behaviors are added first, whether or not the provider
            // is enabled.
            if (areaBehaviors != null) {
                addAll(areaBehaviors.findElementsInBounds(
                    ElementGeometryType.Polygonal,
                    coordinates
                ).flatMap { it.features })
            }
            if (enabled) {
                try {
                    // Only schedules a possible resize on the cache's own scope; it does not wait
                    // for it.
                    dataProvidersObjectCache.adjustCacheSizesIfNecessary()
                    // The filter keeps tracks whose type is polygon; a null type becomes an empty
                    // string, so it never matches.
                    locationsProviderUtils.queryTracksInBounds(tileId.z.toInt(),
                        "coalesce(v.ttype, '') == 'polygon'",
                        minLat, minLon, maxLat, maxLon)
                        ?.use { cursor ->
                            while (cursor.moveToNext()) {
                                val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                                // A row with the excluded id is skipped, so that object's stored
                                // polygon is not drawn; when excludedObjectId is null no row is
                                // skipped.
                                if (excludedObjectId == id) {
                                    continue
                                }

                                // A cache hit reuses earlier GeoJSON instead of rebuilding it from
                                // the row.
                                val cachedFeatures = dataProvidersObjectCache.getCachedFeatures(id)
                                if (cachedFeatures != null) {
                                    addAll(cachedFeatures)
                                    continue
                                }
                                val features = Track(cursor).toGeoJson()
                                // The cache stores the list asynchronously, so another tile asking
                                // for the same id soon after may miss and rebuild the same
                                // features.
                                dataProvidersObjectCache.putObject(id, features)
                                addAll(features)
                            }
                        }

                } catch (e: RuntimeException) {
                    LOGGER.warn("Exception while fetching polygons", e)
                }
            }
            val end = System.currentTimeMillis()
        }

    /**
     * With a null style, nothing happens beyond the base call.
     */
    override fun resume(style: Style?) {
        super.resume(style)
        if (style != null) {
            // Tiles are fetched synchronously through queryTile for zooms 0 to 18 and clipped to
            // tile bounds; cancellation is ignored.
            val sourceOptions = CustomGeometrySourceOptions.Builder()
                .cancelTileFunction { }
                .fetchTileFunction { tileId ->
                    queryTile(tileId)
                }
                .tileOptions(TileOptions.Builder().clip(true).build())
                .minZoom(0)
                .maxZoom(18).build()
            val newSource = CustomGeometrySource(
                    "area-data-provider-source",
                    sourceOptions
                )
            // Only polygon geometries are filled; the color falls back from fill-color to color.
            val fillLayer = FillLayer("area-data-provider-fill-layer", "area-data-provider-source")
                .filter(
                    any(
                        eq(geometryType(), literal("Polygon")),
                        eq(geometryType(), literal("MultiPolygon"))
                    )
                )
                .fillColor(coalesce {
                    get("fill-color")
                    get("color")
                })
                .fillOpacity(get("fill-opacity"))
                .fillAntialias(literal(false))
            // The width grows linearly from 1 at zoom 8 to 3 at zoom 16, so zoom 12 gives 2;
            // outside the stops it stays at the nearest end value.
            val lineLayer = LineLayer("area-data-provider-stroke-layer", "area-data-provider-source")
                .filter(
                    any(
                        eq(geometryType(), literal("LineString")),
                        eq(geometryType(), literal("MultiLineString"))
                    )
                )
                .lineCap(LineCap.ROUND)
                .lineColor(get("color"))
                .lineJoin(LineJoin.ROUND)
                .lineWidth(interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(8.0)
                        literal(1.0)
                    }
                    stop {
                        literal(16.0)
                        literal(3.0)
                    }
                })

            // Drawn only for line geometries with a highlight-color property. Its width runs from
            // 3 at zoom 8 to 8 at zoom 16 and its blur from 1 to 4. Below zoom 12 it is not
            // offset; from zoom 12 it is shifted one pixel down.
            val shadowLayer = LineLayer(
                "area-data-provider-shadow-layer",
                "area-data-provider-source"
            )
                .filter(
                    all(
                        any(
                            eq(geometryType(), literal("LineString")),
                            eq(geometryType(), literal("MultiLineString"))
                        ),
                        has("highlight-color")
                    )
                )
                .lineCap(LineCap.ROUND)
                .lineJoin(LineJoin.ROUND)
                .lineColor(get("highlight-color"))
                .lineBlur(interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(8.0)
                        literal(1.0)
                    }
                    stop {
                        literal(16.0)
                        literal(4.0)
                    }
                })
                .lineOpacity(0.6)
                .lineTranslate(
                    step {
                        zoom()
                        literal(listOf(0.0, 0.0))
                        stop {
                            literal(12.0)
                            literal(listOf(0.0, 1.0))
                        }
                    }
                )
                .lineMiterLimit(2.0)
                .lineRoundLimit(1.05)
                .lineWidth(interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(8.0)
                        literal(3.0)
                    }
                    stop {
                        literal(16.0)
                        literal(8.0)
                    }
                })
            // The source is added before the layers that reference it. The stroke goes below
            // belowLayerId, the fill below the stroke and the shadow below the fill.
            source = newSource
            style.addSource(newSource)
            style.addLayerBelow(lineLayer, belowLayerId)
            style.addLayerBelow(fillLayer, "area-data-provider-stroke-layer")
            style.addLayerBelow(shadowLayer, "area-data-provider-fill-layer")
            // Forces tiles already on the map to be refetched from the new source.
            invalidateRegion()
        }
    }

    override fun start(style: Style) {
        super.start(style)
        trimAll()
    }

    /**
     * Layers are removed before the source they read from, then the reference is dropped.
     */
    override fun pause(style: Style?) {
        super.pause(style)
        style?.let {
            it.removeStyleLayer("area-data-provider-shadow-layer")
            it.removeStyleLayer("area-data-provider-stroke-layer")
            it.removeStyleLayer("area-data-provider-fill-layer")
            it.removeStyleSource("area-data-provider-source")
        }
        source = null
    }

    override fun stop(style: Style) {
        clearAll()
        super.stop(style)
    }

}

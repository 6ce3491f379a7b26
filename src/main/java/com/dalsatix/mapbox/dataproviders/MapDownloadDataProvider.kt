/*
 * Feeds map-download records from the app's content provider into a Mapbox custom geometry source.
 * Polygons are drawn as translucent red fills, lines as red strokes and named points as labels.
 * onStart builds the source and its three layers and registers this object for map interaction;
 * the source's fetch callback calls getFeaturesForTileId for each tile. That method queries the
 * records overlapping the tile, groups them by source key and reuses cached GeoJSON features for
 * each key. Polygons are emitted only for keys given to setHighlightedSourceKeys, and onStop tears
 * everything down and clears geometrySource.
 */
package com.dalsatix.mapbox.dataproviders

import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.geometryType
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.has
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.all
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.any
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.concat
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.eq
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.neq
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.mapbox.maps.extension.style.sources.addSource
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapDownloadColumns
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.util.GeoMath
import com.dalsatix.util.LogUtil
import com.dalsatix.util.TileUtil
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class MapDownloadDataProvider @Inject constructor() : GeometryDataProvider(),
    DataProviderMapInteractionHandler {

    companion object {
        private val logger = LogUtil.getLogger(MapDownloadDataProvider::class.java)
    }

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var tileUtil: TileUtil

    @Inject
    lateinit var mapInteractionController: MapInteractionController

    @Inject
    lateinit var mapsProviderUtils: MapsProviderUtils

    @Inject
    lateinit var mainMapProvider: MainMapProvider

    @Inject
    lateinit var dataProvidersObjectCache: DataProvidersObjectCache

    /**
     * Set in onStart and nulled in onStop; the fetch callback and invalidate use safe calls, so
     * they do nothing while this is null.
     */
    internal var geometrySource: CustomGeometrySource? = null
    /**
     * Compared with each download's sourceKey in getFeaturesForTileId, and replaced as a whole by
     * setHighlightedSourceKeys.
     */
    private val highlightedSourceKeys = HashSet<String>()

    override val baseLayerId: String = "mapdownload-data-provider-fill-layer"
    /**
     * Only the fill layer is listed, so interaction lookups through this set see polygon features
     * only.
     */
    override val interactionLayerIds: Set<String> = setOf("mapdownload-data-provider-fill-layer")

    override fun getDetailsTemplates(): Map<String, FeatureDetailsTemplate>? = null

    /**
     * Falls back to the localized unnamed-object string, filled with the map-download label, when
     * name is absent, null or empty.
     */
    override fun getFeatureName(feature: Feature): String {
        if (feature.hasProperty("name")) {
            val name = feature.getStringProperty("name")
            if (name != null && name.isNotEmpty()) {
                return name
            }
        }
        return app.getString(R.string.map_unnamed_object, app.getString(R.string.map_download))
    }

    override fun canHandleFeature(feature: Feature): MapInteractionHandler.FeatureHandlingType {
        // A non-empty id is required because convertFeature parses the id as a Long record id.
        return if (!feature.id().isNullOrEmpty() &&
            feature.hasProperty("object-type") &&
            feature.getStringProperty("object-type") == "map"
        ) {
            MapInteractionHandler.FeatureHandlingType.HANDLED
        } else MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
    }

    override suspend fun convertFeature(feature: Feature): MapDownload? {
        // A missing or non-numeric id yields null without any lookup.
        return feature.id()?.toLongOrNull()?.let { mapsProviderUtils.getMapDownload(it) }
    }

    override fun getFeaturesForTileId(tileId: CanonicalTileID): MutableList<Feature> {
        val featuresList: MutableList<Feature> = mutableListOf()
        // The twelve strings are bound positionally to the twelve ? placeholders of
        // selectionClause, in order.
        val bounds = Array(12) { "" }
        // Bounds are picked by index as east 0, west 1, north 2, south 3, then scaled by 1E06 and
        // truncated toward zero; for example 47.1234567 becomes "47123456".
        val tileBounds = tileUtil.tileBounds(tileId.x, tileId.y, tileId.z.toInt())
        val south = (tileBounds[3] * 1E06).toInt().toString()
        val west = (tileBounds[1] * 1E06).toInt().toString()
        val north = (tileBounds[2] * 1E06).toInt().toString()
        val east = (tileBounds[0] * 1E06).toInt().toString()
        bounds[0] = south
        bounds[1] = west
        bounds[2] = west
        bounds[3] = south
        bounds[4] = west
        bounds[5] = south
        bounds[6] = north
        bounds[7] = east
        bounds[8] = east
        bounds[9] = north
        bounds[10] = east
        bounds[11] = north
        // Rows with shoulddelete set to 1 are skipped, with NULL treated as 0; each axis matches
        // if either range straddles the other or either edge lies inside it.
        val selectionClause = "IFNULL(shoulddelete, 0) != 1 AND " +
                "((neLat > ? AND swLat < ?) OR " +
                "(swLat >= ? AND swLat <= ?) OR " +
                "(neLat >= ? AND neLat <= ?)) " +
                "AND ((neLon > ? AND swLon < ?) OR " +
                "(swLon >= ? AND swLon <= ?) OR " +
                "(neLon >= ? AND neLon <= ?))"
        // Each group's list follows this order, so the first download in a group has the lowest
        // layeredmaporder; the HashMap below does not keep key order.
        val sortClause = "layeredmaporder ASC"

        val downloadsPerSourceKey = HashMap<String, ArrayList<MapDownload>>()
        try {
            dataProvidersObjectCache.adjustCacheSizesIfNecessary()
            app.contentResolver.query(
                MapDownloadColumns.CONTENT_URI,
                null,
                selectionClause,
                bounds,
                sortClause
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Rows sharing a non-empty layeredmap collapse into one group; otherwise the
                    // row's guid becomes its own key.
                    var sourceKey = cursor.getString(cursor.getColumnIndexOrThrow("layeredmap"))
                    if (sourceKey.isNullOrEmpty()) {
                        sourceKey = cursor.getString(cursor.getColumnIndexOrThrow("guid"))
                    }
                    val download = MapDownload(cursor)
                    // Appends to the existing group or starts a new single-element list.
                    downloadsPerSourceKey[sourceKey]?.add(download) ?: downloadsPerSourceKey.put(sourceKey, arrayListOf(download))
                }

               downloadsPerSourceKey.entries.forEach { entry ->
                   val sourceKey = entry.key
                   val downloads = entry.value
                   // A cache hit skips conversion entirely, and the cached list is shared by every
                   // tile that touches this key.
                   val features = dataProvidersObjectCache.getMapDownload(sourceKey)
                   val featuresToAdd = arrayListOf<Feature>()
                   if (features != null) {
                       featuresToAdd.addAll(features)
                   } else {
                       // only the first download's features are used
                       run {
                           downloads.forEach {
                               featuresToAdd.addAll(it.toGeoJsonFeatures())
                               return@run
                           }
                       }
                       // Whatever was collected is cached, even an empty list, so later tiles
                       // reuse it instead of converting again.
                       dataProvidersObjectCache.putMapDownload(sourceKey, featuresToAdd)
                   }
                   // True if any download in the group has a highlighted sourceKey.
                   val containsHighlightedSourceKey =
                       downloads.fold(false) { acc, d -> acc || highlightedSourceKeys.contains(d.sourceKey) }
                   // include all features for highlighted sources, but only non-polygon features for others
                   if (containsHighlightedSourceKey) {
                       featuresList.addAll(featuresToAdd)
                   } else {
                       // Only geometries that are Polygon instances are dropped here, so
                       // MultiPolygon, line and point features still pass.
                       featuresList.addAll(featuresToAdd.filter { it.geometry() !is Polygon })
                   }
               }
            }
        } catch (e: RuntimeException) {
            // On a query or cursor failure, the features gathered so far are still returned.
            logger.warn("Exception while fetching map downloads", e)
        }
        return featuresList
    }

    override fun invalidate() {
        try {
            // Marking the whole world invalid makes the source refetch its tiles through the fetch
            // callback, which picks up highlight and data changes.
            geometrySource?.invalidRegion(GeoMath.WORLD_BOUNDS)
        } catch (ise: Exception) {
            // The failure is logged and reported rather than rethrown, so callers continue.
            logger.error("Unable to invalidate region, source probably in a bad state")
            LogUtil.crashLibrary(ise)
        }
    }

    override fun onStart(style: Style?) {
        super.onStart(style)
        // Registration happens even when style is null, and onStop unregisters unconditionally.
        registerMapInteractionHandler()
        style?.let {
            // Tiles at zoom 0 to 18 are fetched synchronously through getFeaturesForTileId and
            // clipped to the tile; cancellation is a no-op.
            val options = CustomGeometrySourceOptions.Builder()
                .cancelTileFunction { }
                .fetchTileFunction { tileId ->
                    geometrySource?.setTileData(tileId, getFeaturesForTileId(tileId))
                }
                .tileOptions(TileOptions.Builder().clip(true).build())
                .minZoom(0)
                .maxZoom(18)
                .build()
            val source = CustomGeometrySource("mapdownload-data-provider-source", options)
            val fill = FillLayer("mapdownload-data-provider-fill-layer", "mapdownload-data-provider-source")
            fill.filter(
                any(
                    eq(geometryType(), literal("Polygon")),
                    eq(geometryType(), literal("MultiPolygon"))
                )
            )
            // ARGB with alpha 0x33, about 20% opaque red.
            fill.fillColor(Color.parseColor("#33FF0000"))

            val stroke = LineLayer("mapdownload-data-provider-stroke-layer", "mapdownload-data-provider-source")
            stroke.filter(
                any(
                    eq(geometryType(), literal("LineString")),
                    eq(geometryType(), literal("MultiLineString")),
                )
            )
            // Alpha 0x66, about 40% opaque red, so strokes stand out over fills.
            stroke.lineColor(Color.parseColor("#66FF0000"))
            stroke.lineWidth(2.0)

            val labels = SymbolLayer("mapdownload-data-provider-symbol-layer", "mapdownload-data-provider-source")
            labels.filter(
                // only show point features that have a non-empty layers property *and* non-empty name property
                all(
                    eq(geometryType(), literal("Point")),
                    has("layers"),
                    neq(get("layers"), literal("")),
                    has("name"),
                    neq(get("name"), literal("")),
                )
            )
            // The label shows the name, a blank line, then the layers value.
            labels.textField(
                concat(
                    get("name"),
                    literal("\n\n"),
                    get("layers")
                )
            )
            labels.textFont(listOf("Regular"))
            labels.textHaloColor(Color.WHITE)
            labels.textHaloWidth(1.0)
            labels.textSize(11.0)
            // Labels are hidden below zoom 5.
            labels.minZoom(5.0)

            // Assigned before the source is added, so the fetch callback can deliver tile data as
            // soon as tiles are requested.
            geometrySource = source
            it.addSource(source)
            it.addLayer(fill)
            it.addLayer(stroke)
            it.addLayer(labels)

            // Forces an initial fetch of every visible tile.
            invalidate()
        }
    }

    override fun onStop(style: Style?) {
        style?.let {
            // Layers are removed before the source they reference, in the reverse order of adding.
            it.removeStyleLayer("mapdownload-data-provider-symbol-layer")
            it.removeStyleLayer("mapdownload-data-provider-stroke-layer")
            it.removeStyleLayer("mapdownload-data-provider-fill-layer")
            it.removeStyleSource("mapdownload-data-provider-source")
        }
        // Clearing this makes any late fetch callback or invalidate call do nothing.
        geometrySource = null
        unregisterMapInteractionHandler()
        super.onStop(style)
    }

    override fun registerMapInteractionHandler() {
        mapInteractionController.registerHandler(this)
    }

    override fun unregisterMapInteractionHandler() {
        mapInteractionController.unregisterHandler(this)
    }

    fun setHighlightedSourceKeys(sourceKeys: Set<String>?) {
        // Passing null clears all highlights; nothing is invalidated here, so already-fetched
        // tiles keep their old content until invalidate runs.
        highlightedSourceKeys.clear()
        sourceKeys?.let { highlightedSourceKeys.addAll(it) }
    }
}

/*
 * Feeds map-download footprints into a Mapbox custom geometry source and lets the map's
 * interaction controller pick them. start builds the source and its fill, stroke and symbol
 * layers, and the source's fetch callback calls queryTile once per tile. queryTile asks the maps
 * content provider for downloads that overlap the tile, groups them by layered map, and returns
 * features from a shared secondary cache, filling that cache in the background on a miss. start
 * and trimAll register this provider with the controller; stop and clearAll unregister it, and
 * stop also tears down the style objects.
 */
package app.cache

import android.graphics.Color
import app.linedraw.FeatureHandling
import app.linedraw.MapInteractionController
import app.util3.AppDiagnostics
import app.util3.GeoUtils
import app.util3.TileUtil
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.geometryType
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
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapsColumns
import com.dalsatix.maps.MapsProviderUtils
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import kotlin.concurrent.read
import kotlin.concurrent.write

private val logger = LoggerFactory.getLogger(MapDownloadDataProvider::class.java)!!

class MapDownloadDataProvider : DataProvider(), CallbackProvider {

    /**
     * Must be set before getFeatureName or queryTile run, since both use it for resources or the
     * content resolver.
     */
    lateinit var app: MapApplication

    /**
     * Stays null before start and after stop, so the fetch callback and invalidateRegion do
     * nothing then.
     */
    private var source: CustomGeometrySource? = null
    /**
     * Holds sourceKey values; a download group with any of these keys also gets its polygon
     * features, while other groups get only non-polygon ones.
     */
    val hiddenIds = HashSet<String>()

    /**
     * Layers are removed before the source they read from, then handler registration is dropped
     * through clearAll.
     */
    override fun stop(style: Style?) {
        if (style != null) {
            style.removeStyleLayer("mapdownload-data-provider-symbol-layer")
            style.removeStyleLayer("mapdownload-data-provider-stroke-layer")
            style.removeStyleLayer("mapdownload-data-provider-fill-layer")
            style.removeStyleSource("mapdownload-data-provider-source")
        }
        this.source = null
        clearAll()
        super.stop(style)
    }

    /**
     * Shared cache and its lock; queryTile reads and writes its secondaryCache under cacheLock and
     * launches writes on its scope.
     */
    lateinit var dataProvidersObjectCache: ObjectCache
    lateinit var mapInteractionController: MapInteractionController
    lateinit var mapsProviderUtils: MapsProviderUtils
    lateinit var tileUtil: TileUtil

    /**
     * Only unregisters the handler; hiddenIds and the shared cache keep their contents.
     */
    override fun clearAll() {
        mapInteractionController.removeHandler(this)
    }

    val fillLayerId = "mapdownload-data-provider-fill-layer"
    /**
     * Only the fill layer is reported, so the stroke and symbol layers are not listed here.
     */
    val layerIds = setOf(fillLayerId)
    override fun getLayerIds(): Set<String> {
        return layerIds
    }

    /**
     * Falls back to a generic "unnamed" label when the name property is missing or empty.
     */
    override fun getFeatureName(feature: Feature): String {
        if (feature.hasProperty("name")) {
            val objectName = feature.getStringProperty("name")
            if (objectName!=null && objectName.isNotEmpty()) {
                return objectName
            }
        }
        return app.getString(R.string.map_unnamed_object, app.getString(R.string.map_download))
    }

    override fun trimAll() {
        mapInteractionController.addHandler(this)
    }

    /**
     * The feature id must parse as a Long; any other id, or no id, yields null without a lookup.
     */
    override suspend fun getObjectForFeature(feature: Feature): Any? {
        val possibleId = feature.id()
        if (possibleId != null) {
            val downloadId = possibleId.toLongOrNull()
            if (downloadId != null) {
                return mapsProviderUtils.getDownloadById(downloadId)
            }
        }
        return null
    }

    /**
     * Handled only when the id is non-empty and object-type equals "map"; all other features go to
     * other handlers.
     */
    override fun checkHandling(feature: Feature): FeatureHandling {
        val possibleId = feature.id()
        return if (possibleId != null && possibleId.isNotEmpty() && feature.hasProperty("object-type") && feature.getStringProperty("object-type") == "map") {
            FeatureHandling.HANDLED
        } else {
            FeatureHandling.NOT_HANDLED
        }
    }

    /**
     * Fetch all features for a particular tile.
     */
    override fun queryTile(tileId: CanonicalTileID): List<Feature?> {
        val features = ArrayList<Feature?>()
        // One argument for each of the twelve placeholders in the selection below, filled in that
        // order.
        val tileQuerySelectionArgs = arrayOfNulls<String>(12)
        // From the indexes used, bounds holds minLon, minLat, maxLon, maxLat; each is scaled by
        // 1e6 and truncated, so 45.1234567 becomes "45123456".
        val bounds = tileUtil.tileBounds(x = tileId.x, y = tileId.y, zoom = tileId.z)
        val maxLat = (bounds[3] * 1.0E6).toInt().toString()
        val minLat = (bounds[1] * 1.0E6).toInt().toString()
        val maxLon = (bounds[2] * 1.0E6).toInt().toString()
        val minLon = (bounds[0] * 1.0E6).toInt().toString()
        tileQuerySelectionArgs[0] = maxLat
        tileQuerySelectionArgs[1] = minLat
        tileQuerySelectionArgs[2] = minLat
        tileQuerySelectionArgs[3] = maxLat
        tileQuerySelectionArgs[4] = minLat
        tileQuerySelectionArgs[5] = maxLat
        tileQuerySelectionArgs[6] = maxLon
        tileQuerySelectionArgs[7] = minLon
        tileQuerySelectionArgs[8] = minLon
        tileQuerySelectionArgs[9] = maxLon
        tileQuerySelectionArgs[10] = minLon
        tileQuerySelectionArgs[11] = maxLon
        // Rows are grouped by layered-map id, or by guid when that is empty, so a group can hold
        // many downloads.
        val layersMap = HashMap<String, MutableList<MapDownload>>()
        try {
            // Trim the cache before running the query
            dataProvidersObjectCache.adjustCacheSizesIfNecessary()
            // Rows with shoulddelete = 1 are skipped. On each axis a row matches if it fully spans
            // the tile or if its sw or ne edge falls inside the tile's range; both axes must
            // match. Rows come back in layeredmaporder.
            app.contentResolver.query(
                /* uri = */ MapsColumns.CONTENT_URI,
                /* projection = */null,
                /* selection = */"IFNULL(shoulddelete, 0) != 1 AND ((neLat > ? AND swLat < ?) OR (swLat >= ? AND swLat <= ?) OR (neLat >= ? AND neLat <= ?)) AND ((neLon > ? AND swLon < ?) OR (swLon >= ? AND swLon <= ?) OR (neLon >= ? AND neLon <= ?))",
                /* selectionArgs = */tileQuerySelectionArgs,
                /* sortOrder = */"layeredmaporder ASC"
            ).use { cursor ->
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val originId: String? = cursor.getString(cursor.getColumnIndexOrThrow("layeredmap"))
                        // A null or empty layeredmap makes the row its own group, keyed by guid.
                        val key = if (originId.isNullOrEmpty()) {
                            cursor.getString(cursor.getColumnIndexOrThrow("guid"))
                        } else {
                            originId
                        }

                        val downloads = layersMap[key]
                        if (downloads == null) {
                            val item = MapDownload(cursor)
                            layersMap[key] = ArrayList<MapDownload>().also {
                                it.add(item)
                            }
                        } else {
                            downloads.add(MapDownload(cursor))
                        }
                    }
                    for ((key, mapDownloads) in layersMap) {
                        // Read under the shared lock; a hit returns the cached features for the
                        // whole group as they are.
                        val items: List<Feature>? = dataProvidersObjectCache.cacheLock.read {
                            dataProvidersObjectCache.secondaryCache.get(key) as List<Feature>?
                        }
                        val layerFeatures = ArrayList<Feature>()
                        if (items != null) {
                            layerFeatures.addAll(items)
                        } else {
                            // give a single representative object back and queue the features to be cached
                            for (mapDownload in mapDownloads) {
                                layerFeatures.addAll(mapDownload.toGeoJsonFeatures())
                                break
                            }
                            // Written asynchronously under the write lock, so later tiles can
                            // still miss until it lands and may queue the same key again.
                            dataProvidersObjectCache.scope.launch {
                                dataProvidersObjectCache.cacheLock.write {
                                    dataProvidersObjectCache.secondaryCache[key] = layerFeatures
                                }
                            }
                        }
                        // if any element of the layer is in hiddenIds, include all of its features; otherwise skip polygons
                        var hiddenLayer = false
                        for (download in mapDownloads) {
                            if (hiddenIds.contains(download.sourceKey)) hiddenLayer = true
                        }
                        if (hiddenLayer) {
                            features.addAll(layerFeatures)
                        } else {
                            for (f in layerFeatures) {
                                if (f.geometry() !is Polygon) {
                                    features.add(f)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: RuntimeException) {
            // Only RuntimeException is caught; features gathered before the failure are still
            // returned.
            logger.warn("Exception while fetching map downloads", e)
        }
        return features
    }

    /**
     * Invalidates the entire world itself.
     */
    override fun invalidateRegion() {
        try {
            // Invalidates the world bounds so every tile is fetched again; does nothing while
            // source is null.
            source?.invalidRegion(GeoUtils.worldBounds)
        } catch (e: Exception) {
            logger.error("Unable to invalidate region, source probably in a bad state")
            AppDiagnostics.logThrowable(e)
        }
    }

    override fun getLayerId(): String {
        return fillLayerId
    }

    /**
     * Registers the handler before building the style objects; with a null style only that
     * registration happens.
     */
    override fun start(style: Style?) {
        super.start(style)
        trimAll()
        if (style != null) {
            // Each fetch runs queryTile on the tile, drops nulls and hands the list to the source;
            // tiles are clipped and served for zooms 0 to 18, and cancellation does nothing.
            val sourceOptions = CustomGeometrySourceOptions.Builder()
                .cancelTileFunction { }
                .fetchTileFunction { tileId ->
                    source?.setTileData(tileId, queryTile(tileId).filterNotNull().toMutableList())
                }
                .tileOptions(
                    TileOptions.Builder()
                        .clip(true)
                        .build()
                )
                .minZoom(0)
                .maxZoom(18)
                .build()
            val source = CustomGeometrySource(
                "mapdownload-data-provider-source",
                sourceOptions
            )
            val fillLayer = FillLayer(
                "mapdownload-data-provider-fill-layer",
                "mapdownload-data-provider-source"
            )
            // Fills only Polygon and MultiPolygon geometry with translucent red.
            fillLayer.filter(
                any(
                    eq(geometryType(), literal("Polygon")),
                    eq(geometryType(), literal("MultiPolygon"))
                )
            )
            fillLayer.fillColor(Color.parseColor("#33FF0000"))
            val lineLayer = LineLayer(
                "mapdownload-data-provider-stroke-layer",
                "mapdownload-data-provider-source"
            )
            // Strokes only LineString and MultiLineString geometry, two pixels wide.
            lineLayer.filter(
                any(
                    eq(geometryType(), literal("LineString")),
                    eq(geometryType(), literal("MultiLineString"))
                )
            )
            lineLayer.lineColor(Color.parseColor("#66FF0000"))
            lineLayer.lineWidth(2.0)
            val layerSymbolLayer = SymbolLayer(
                "mapdownload-data-provider-symbol-layer",
                "mapdownload-data-provider-source"
            )
            // Labels only points whose name and layers properties are both present and non-empty,
            // with name and layers separated by a blank line, from zoom 5 up.
            layerSymbolLayer.filter(
                all(
                    eq(geometryType(), literal("Point")),
                    has("layers"),
                    neq(
                        get("layers"), literal("")
                    ),
                    has("name"),
                    neq(
                        get("name"), literal("")
                    )
                )
            )
            layerSymbolLayer.textField(
                concat(
                    get("name"),
                    literal("\n\n"),
                    get("layers")
                )
            )
            layerSymbolLayer.textFont(listOf("Regular"))
            layerSymbolLayer.textHaloColor(Color.WHITE)
            layerSymbolLayer.textHaloWidth(1.0)
            layerSymbolLayer.textSize(11.0)
            layerSymbolLayer.minZoom(5.0)
            // Assigned before the source is added, so the fetch callback can reach it on its first
            // tile.
            this.source = source
            style.addSource(source)
            style.addLayer(fillLayer)
            style.addLayer(lineLayer)
            style.addLayer(layerSymbolLayer)

            // Forces a refetch so tiles reflect the current rows and hiddenIds.
            invalidateRegion()
        }
    }
}

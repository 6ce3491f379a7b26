/*
 * Draws saved known-route tracks as a line layer fed by a custom geometry source, and makes those
 * lines respond to taps. resume builds the source and layer and registers with
 * mapInteractionController, while pause removes all three again. For each tile the source asks
 * for, launchTileFetch runs queryTile. queryTile finds saved items whose bounding box overlaps the
 * tile and takes their GeoJSON features from dataProvidersObjectCache, or converts the track and
 * caches the result. Tapped features are recognised by getFeatureHandling and loaded through
 * elementModelLoader in resolveFeature.
 */
package app.cache

import app.data.SavedItem
import app.data.SavedItemTrack
import app.data.SavedItemsContract
import app.elements.PublicObjectActions
import app.linedraw.FeatureHandling
import app.linedraw.MapInteractionController
import app.search.LayerType
import app.search.MarkerCategory
import app.sections.MapIcons
import app.util3.AppDiagnostics
import app.util3.GeoUtils
import app.util3.TileMath
import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.mapbox.maps.extension.style.sources.addSource
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.HikeElementModel
import kotlin.concurrent.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class KnownRouteDataProvider : SettingsBoundOverlay(), CacheClearable {
    companion object {
        init {
            AppDiagnostics.initialized
        }

        @JvmField val logger: Logger = LoggerFactory.getLogger(KnownRouteDataProvider::class.java)
    }

    /**
     * Non-null only between resume and pause; tile fetches read it only after their query
     * finishes.
     */
    @JvmField var tileSource: CustomGeometrySource? = null
    lateinit var app: MapApplication
    lateinit var dataProvidersObjectCache: ObjectCache
    lateinit var elementModelLoader: PublicObjectActions
    lateinit var mapInteractionController: MapInteractionController
    lateinit var mapStyleUtils: MapIcons
    lateinit var taskScheduler: TileMath

    /**
     * Same literal as the LineLayer id built in resume; pause removes the layer by this id.
     */
    @JvmField val layerId = "knownroute-data-provider-layer"
    @JvmField val layerIds = setOf(layerId)

    @JvmField val enabledKey = "knownroute-data-provider.enabled"
    @JvmField val dataType = "known_routes"

    override fun getPreferenceKey(): String = dataType

    override fun getMarkerCategories(): List<MarkerCategory> =
        listOf(
            MarkerCategory(LayerType.KNOWN_ROUTES, "knownroute-data-provider.enabled", true),
        )

    override fun getPreferenceCategory(): String = enabledKey

    override fun removeInteractionListener() {
        mapInteractionController.removeHandler(this)
    }

    override fun getLayerIds(): Set<String> = layerIds

    override fun getFeatureName(feature: Feature): String {
        // Uses a non-empty "name" property, otherwise a localized unnamed-object string built
        // around the hike label.
        if (feature.hasProperty("name")) {
            val name = feature.getStringProperty("name")
            if (name != null && name.isNotEmpty()) return name
        }
        return app.getString(
            R.string.map_unnamed_object,
            app.getString(R.string.hike),
        )
    }

    override fun addInteractionListener() {
        mapInteractionController.addHandler(this)
    }

    override suspend fun resolveFeature(feature: Feature): Any? {
        // A missing or non-numeric feature id resolves to null without loading anything.
        val id = feature.id()?.toLongOrNull() ?: return null
        // Suspends until saveItemDeferred calls back, then returns what the callback delivered;
        // the model passed carries only the item id, with every other argument null.
        return suspendCoroutine<Any?> { cont ->
            elementModelLoader.saveItemDeferred(
                HikeElementModel(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    id,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                ),
                { cont.resume(it) },
            )
        }
    }

    override fun getFeatureHandling(feature: Feature): FeatureHandling {
        // All conditions must hold: a non-empty id, object-type "saved-item-track" and track-type
        // "KnownRoute". Any other feature is left to other handlers.
        return if (
            feature.id()?.isNotEmpty() == true &&
            feature.hasProperty("object-type") &&
            feature.getStringProperty("object-type") == "saved-item-track" &&
            feature.hasProperty("track-type") &&
            feature.getStringProperty("track-type") == "KnownRoute"
        ) {
            FeatureHandling.HANDLED_HIGH_PRIORITY
        } else {
            FeatureHandling.NOT_HANDLED
        }
    }

    override fun getLayerId(): String? {
        return layerId
    }

    override fun queryTile(tileId: CanonicalTileID): MutableList<Feature> {
        val result = ArrayList<Feature>()

        // Tile bounds are only resolved when the query actually runs
        val tileBounds by lazy { taskScheduler.getTileBounds(tileId) }
        val north by lazy { tileBounds.north().toString() }
        val south by lazy { tileBounds.south().toString() }
        val east by lazy { tileBounds.east().toString() }
        val west by lazy { tileBounds.west().toString() }

        // When disabled, an empty list is returned and the tile bounds are never computed.
        if (enabled) {
            // The order matches the placeholders in the selection below: the type, then three
            // latitude pairs, then three longitude pairs.
            val params =
                arrayOf(
                    "KnownRoute",
                    north,
                    south,
                    south,
                    north,
                    south,
                    north,
                    east,
                    west,
                    west,
                    east,
                    west,
                    east,
                )
            try {
                // Called before every tile query, ahead of the cache reads and writes below.
                dataProvidersObjectCache.adjustCacheSizesIfNecessary()
                // Keeps enabled known routes whose box overlaps the tile on both axes: the box
                // spans the tile, or its min or its max falls inside it. With tile south 10 and
                // north 20, a route at latitude 5..25 passes the first test and one at 15..30 the
                // second; one at 21..30 fails all three.
                val cursor =
                    app.contentResolver.query(
                        SavedItemsContract.CONTENT_URI,
                        null,
                        "relatedType == ? AND enabled == 1 AND ((maxLat > ? AND minLat < ?) OR (minLat >= ? AND minLat <= ?) OR (maxLat >= ? AND maxLat <= ?)) AND " +
                            "((maxLon > ? AND minLon < ?) OR (minLon >= ? AND minLon <= ?) OR (maxLon >= ? AND maxLon <= ?))",
                        params,
                        null,
                    )
                cursor?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                        // Cache lookups happen under the read lock so they never see a write in
                        // progress.
                        val maybeResult: List<Feature>? =
                            dataProvidersObjectCache.cacheLock.readLock().withLock {
                                dataProvidersObjectCache.primaryCache[id]
                            }
                        if (maybeResult != null) {
                            result.addAll(maybeResult)
                        } else {
                            // On a cache miss the track is converted here; rows without a route
                            // add nothing.
                            val track: SavedItemTrack? = SavedItem(cursor).getRoute()
                            if (track != null) {
                                val routeFeatures: List<Feature> = track.toGeoJson()
                                val cache = dataProvidersObjectCache
                                // The cache write runs on the cache's own scope under the write
                                // lock, so this query does not wait for it. Its features are added
                                // to the result at once.
                                cache.scope.launch {
                                    cache.cacheLock.writeLock().withLock {
                                        cache.primaryCache.put(id, routeFeatures)
                                    }
                                }
                                result.addAll(routeFeatures)
                            }
                        }
                    }
                }
            } catch (e: RuntimeException) {
                // A RuntimeException ends the scan, but the features gathered so far are still
                // returned.
                logger.warn("Exception while fetching known routes", e)
            }
        }
        return result
    }

    override fun invalidateRegion() {
        try {
            // Invalidating the whole world bounds makes the source fetch every tile again; while
            // paused, tileSource is null and nothing happens.
            tileSource?.invalidRegion(GeoUtils.worldBounds)
        } catch (ex: Exception) {
            logger.error("Unable to invalidate region, source probably in a bad state")
            AppDiagnostics.logThrowable(ex)
        }
    }

    override fun pause(style: Style?) {
        // The layer is removed before the source it reads from; the source id must match the one
        // created in resume.
        if (style != null) {
            style.removeStyleLayer(layerId)
            style.removeStyleSource("knownroute-data-provider-source")
        }
        // Clearing the field makes tile fetches still running drop their results in
        // launchTileFetch.
        tileSource = null
        removeInteractionListener()
        super.pause(style)
    }

    override fun resume(style: Style?) {
        super.resume(style)
        // The interaction handler is registered even when style is null; the source and layer are
        // built only when there is a style.
        addInteractionListener()
        if (style != null) {
            // Cancelling is a no-op, so queries already started run to completion. Tiles are
            // requested only for zoom 4 to 12, with a buffer of 4, clipping and simplification
            // tolerance 0.25.
            val customGeometrySourceOptions =
                CustomGeometrySourceOptions.Builder()
                    .cancelTileFunction({})
                    .fetchTileFunction({ tileId -> launchTileFetch(tileId) { tileSource } })
                    .tileOptions(
                        TileOptions.Builder().buffer(4.toShort()).clip(true).tolerance(0.25).build(),
                    )
                    .minZoom(4.toByte())
                    .maxZoom(12.toByte())
                    .build()
            val source = CustomGeometrySource("knownroute-data-provider-source", customGeometrySourceOptions)
            val layer = LineLayer("knownroute-data-provider-layer", "knownroute-data-provider-source")
            // The colour comes from each feature's "color" property; the width is the stroke scale
            // times 40.
            layer.lineColor(get("color"))
            layer.lineWidth(mapStyleUtils.getStrokeScale() * 40.0)
            // Assigned before the source is added, so fetches the source triggers can find it.
            tileSource = source
            style.addSource(source)
            // belowLayerId was resolved in start, which runs before resume.
            style.addLayerBelow(layer, belowLayerId)
            // Forces an initial fetch of all tiles now that the source exists.
            invalidateRegion()
        }
    }
}

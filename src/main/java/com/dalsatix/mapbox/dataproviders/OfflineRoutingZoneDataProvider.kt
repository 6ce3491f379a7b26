/*
 * Draws grey fill polygons over the parts of the map whose routing graph tiles are stored on the
 * device, shown only while the feature is enabled and the device is offline or offline routing is
 * forced. onStart reads the connectivity state, registers a network callback, builds a custom
 * geometry source whose fetch function calls getFeaturesForTileId, and adds a fill layer that
 * keeps only polygons. Each fetch asks the native reader for downloaded tiles inside the map
 * tile's bounds and turns each one into a closed rectangle. Network changes flip the online flag
 * and invalidate the whole world so every loaded tile is fetched again, and onStop removes the
 * layer and source and unregisters the callback.
 */
package com.dalsatix.mapbox.dataproviders

import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.geometryType
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.mapbox.maps.extension.style.sources.addSource
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature
import com.dalsatix.services.routingTileDownload.boundingBox
import com.dalsatix.util.GeoMath
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.TileUtil
import com.weldatia.ValhallaGraphTile
import com.weldatia.ValhallaJni
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class OfflineRoutingZoneDataProvider : GeometryDataProvider() {
    @Inject lateinit var connectivityManager: ConnectivityManager
    @Inject lateinit var httpUtils: HttpUtils
    @Inject lateinit var tileUtil: TileUtil
    @Inject lateinit var valhallaJni: Lazy<ValhallaJni>
    @Inject lateinit var offlineRoutingFeature: OfflineRoutingFeature
    internal var source: CustomGeometrySource? = null
    /**
     * Result of the last completed query, shared by every fetch; null until a query first
     * succeeds.
     */
    private var tiles: List<ValhallaGraphTile>? = null
    /**
     * Written by onStart and by the network callback, and read on the tile fetch thread.
     */
    private var online: Boolean = false

    override fun invalidate() {
        try {
            // Marking the whole world invalid makes the source fetch every loaded tile again;
            // before onStart and after onStop the source is null, so nothing happens.
            source?.invalidRegion(GeoMath.WORLD_BOUNDS)
        } catch (e: Exception) {
            logger.error("Unable to invalidate region, source probably in a bad state")
            LogUtil.crashLibrary(e)
        }
    }

    override val baseLayerId: String
        get() = "offlineroutingzone-data-provider-fill-layer"

    override fun getFeaturesForTileId(tileId: CanonicalTileID): MutableList<Feature> {
        val tileList: MutableList<Feature> = mutableListOf()
        // When this check fails the empty list is returned, which clears the zone from that tile.
        if (offlineRoutingFeature.isEnabled() && (!online || offlineRoutingFeature.forceOfflineRouting())) {
            val minZoom = 2
            val maxLoadZoom = 10
            if (tileId.z < minZoom) {
                return tileList
            }
            val bounds = tileUtil.tileBounds(tileId.x, tileId.y, tileId.z.toInt())
            // Deeper map zooms include one more tile level: at z 11 levels 0 to 2 are kept, while
            // at z 2 to 10 only levels 0 and 1 are kept.
            val maxLevel = if (tileId.z > maxLoadZoom) minZoom else 1
            var tiles = this.tiles
            try {
                runBlocking {
                    // This blocks the fetch thread until the query returns. The result is kept for
                    // this fetch and also stored in a field shared by all fetches, so an
                    // interrupted fetch keeps the last completed fetch's list.
                    // bounds is west, south, east, north; the reader takes min/max latitude, then
                    // min/max longitude, and the zone shows the downloaded tiles up to maxLevel.
                    tiles = valhallaJni.value.downloadedTileSetWithBoundingBox(
                        bounds[1].toFloat(), bounds[3].toFloat(), bounds[0].toFloat(), bounds[2].toFloat()
                    ).tiles.filter { it.level <= maxLevel }
                }
                // The shared field is written only after a successful query.
                this.tiles = tiles
            } catch (e: InterruptedException) {
                // Interrupted while loading; draw whatever tiles are already known.
            }
            // If no query has ever finished and this one was interrupted, tiles is null and the
            // list stays empty.
            tiles?.forEach { tile ->
                val bounds = tile.boundingBox()
                val swLon = bounds.southwest.longitude()
                val neLon = bounds.northeast.longitude()
                val neLat = bounds.northeast.latitude()
                val swLat = bounds.southwest.latitude()
                // The ring runs from the north-west corner through north-east, south-east and
                // south-west, then repeats the first point so the polygon is closed.
                val points = arrayOf(Point.fromLngLat(swLon, neLat), Point.fromLngLat(neLon, neLat), Point.fromLngLat(neLon, swLat), Point.fromLngLat(swLon, swLat), Point.fromLngLat(swLon, neLat))
                tileList.add(Feature.fromGeometry(Polygon.fromLngLats(listOf(points.asList()))))
            }
        }
        return tileList
    }

    override fun onStart(style: Style?) {
        super.onStart(style)
        // The state is read before the source exists, so the first fetches already see it.
        online = httpUtils.isOnline
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        style?.let {
            val dataSourceOptions = CustomGeometrySourceOptions.Builder()
                .cancelTileFunction { tileId ->
                    logger.debug("Cancelling tile load $tileId")
                }
                .fetchTileFunction { tileId ->
                    source?.setTileData(tileId, getFeaturesForTileId(tileId))
                }
                .tileOptions(TileOptions.Builder().clip(true).build())
                .minZoom(0)
                .maxZoom(18)
                .build()
            source = CustomGeometrySource("offlineroutingzone-data-provider-source", dataSourceOptions)

            val layer = FillLayer("offlineroutingzone-data-provider-fill-layer", "offlineroutingzone-data-provider-source")
                .filter(
                    Expression.any(
                        Expression.eq(geometryType(), literal("Polygon")),
                        Expression.eq(geometryType(), literal("MultiPolygon")),
                    )
                )
                .fillColor(Color.parseColor("#55777777"))
                .fillAntialias(false)

            it.addSource(source!!)
            it.addLayer(layer)
            // Invalidating right after adding the source starts fetches for the tiles already in
            // view.
            invalidate()
        }
    }

    override fun onStop(style: Style?) {
        style?.let {
            it.removeStyleLayer("offlineroutingzone-data-provider-fill-layer")
            it.removeStyleSource("offlineroutingzone-data-provider-source")
        }
        // With the source cleared, later invalidate calls and late fetch results do nothing.
        source = null
        connectivityManager.unregisterNetworkCallback(networkCallback)
        super.onStop(style)
    }

    /**
     * Each callback changes the online flag first and then invalidates, so the refetched tiles use
     * the new state.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            online = true
            invalidate()
        }

        override fun onLost(network: Network) {
            online = false
            invalidate()
        }

        override fun onUnavailable() {
            online = false
            invalidate()
        }
    }

    companion object {
        private val logger = LogUtil.getLogger(OfflineRoutingZoneDataProvider::class.java)
    }
}

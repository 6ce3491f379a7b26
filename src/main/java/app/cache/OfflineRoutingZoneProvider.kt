/*
 * Draws the outlines of routing graph tiles as translucent grey polygons through a custom geometry
 * source. start creates the source and fill layer, watches connection changes and invalidates the
 * whole world, and the map then requests tiles through fetchTileFunction. Each request runs
 * queryTile, which blocks while routingDispatcher reports the graph tiles inside the map tile's
 * bounds and turns each one into a closed rectangle. The forcedOffline flag, set on start and on
 * connection changes, decides together with a routing setting whether any outlines are returned.
 * stop removes the layer and source and cancels the connection job.
 */
package app.cache

import android.content.Context
import android.graphics.Color
import com.google.android.gms.internal.measurement.x3_2
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CoordinateBounds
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
import com.dalsatix.MapApplication
import com.weldatia.ValhallaGraphTile
import features.RoutingFeature
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import routing.RoutingDispatcher
import app.util3.GeoUtils
import app.util3.LogSetup
import util.NetworkMonitor
import app.util3.TileMath

class OfflineRoutingZoneProvider : DataProvider() {
    @Inject lateinit var tileUtil: TileMath
    @Inject lateinit var context: Context
    @Inject lateinit var routingFeature: RoutingFeature
    @Inject lateinit var networkMonitor: NetworkMonitor

    @Inject lateinit var routingDispatcher: RoutingDispatcher
    @Inject lateinit var scope: CoroutineScope

    /**
     * Holds the graph tiles from the latest query and is replaced on each call.
     */
    private var graphTiles: ArrayList<ValhallaGraphTile>? = null
    private var source: CustomGeometrySource? = null
    private var connectionObserver: Job? = null

    /**
     * Set from networkMonitor.isConnected(); while it is true, outlines also need the
     * offlinerouting.forced setting.
     */
    private var forcedOffline = false

    override fun getLayerId(): String {
        return layerId
    }

    /**
     * Marks every tile stale so the map fetches them all again; errors from the source are logged,
     * not thrown.
     */
    override fun invalidateRegion() {
        try {
            source?.invalidRegion(GeoUtils.worldBounds)
        } catch(ex: Exception) {
            logger.error("Unable to invalidate region, source probably in a bad state")
            LogSetup.logThrowable(ex)
        }
    }

    /**
     * Returns an empty list when outlines are turned off or the zoom level is below 2.
     */
    override fun queryTile(tileId: CanonicalTileID): List<Feature>? {
        val output = mutableListOf<Feature>()

        // While connected, zones are only shown when offline routing is forced.
        val shouldLoadDownloads = !forcedOffline ||
                routingFeature.settings.getBoolean("offlinerouting.forced", false)

        if (!shouldLoadDownloads || tileId.z < 2) {
            return output
        }

        val bounds = tileUtil.tileBounds(tileId.x, tileId.y, tileId.z)
        // Passes 1 up to zoom 10 and 2 above that as the first argument of forEachTileIn.
        val max = if (tileId.z <= 10) 1 else 2

        // Load graph tiles for this tile.
        val loaded = ArrayList<ValhallaGraphTile>()
        try {
            // runBlocking holds the fetch thread until forEachTileIn finishes, and the list is
            // locked for each add. Results that are not ValhallaGraphTile, null included, are
            // dropped.
            runBlocking {
                routingDispatcher.forEachTileIn(max, bounds, scope) { first, second ->
                    synchronized(loaded) {
                        loaded.addAll(listOf(first, second).filterIsInstance<ValhallaGraphTile>())
                    }
                }
            }
        } catch (e: InterruptedException) {
        }
        // If loading was interrupted, the tiles collected before that point are still kept and
        // outlined.
        graphTiles = loaded

        // Add the outline of each graph tile.
        loaded.forEach { tile ->
            val sideLengthDegrees = when(tile.level) {
                1 -> 1.0
                2 -> 0.25
                else -> 4.0
            }

            val resolutionDegrees = when(tile.level) {
                1 -> 1.0
                2 -> 0.25
                else -> 4.0
            }

            // Levels 1 and 2 use 1° and 0.25° grids, and any other level 4°. The id counts cells
            // row by row from -90° latitude and -180° longitude, so the quotient gives the row and
            // the remainder the column. For example, level 2 has 1440 cells per row, and id 500000
            // gives row 347 and column 320, so the cell spans -3.25° to -3.0° latitude and -100°
            // to -99.75° longitude.
            val countPerRow = (360 / resolutionDegrees).toInt()
            val minLat = tile.id / countPerRow * resolutionDegrees - 90
            val minLon = tile.id % countPerRow * resolutionDegrees - 180
            val point1 = Point.fromLngLat(minLon, minLat)
            // The opposite corner adds the side length to both coordinates.
            val point2 = Point.fromLngLat(point1.longitude() + sideLengthDegrees, point1.latitude() + sideLengthDegrees)
            val bbox = CoordinateBounds(point1, point2, false)
            // The ring lists the corners clockwise from the top-left and repeats the first point,
            // because a GeoJSON polygon ring must be closed.
            val tl = Point.fromLngLat(bbox.southwest.longitude(), bbox.northeast.latitude())
            val tr = Point.fromLngLat(bbox.northeast.longitude(), bbox.northeast.latitude())
            val br = Point.fromLngLat(bbox.northeast.longitude(), bbox.southwest.latitude())
            val bl = Point.fromLngLat(bbox.southwest.longitude(), bbox.southwest.latitude())

            val feature = Feature.fromGeometry(
                Polygon.fromLngLats(listOf(listOf(tl, tr, br, bl, tl)))
            )

            output.add(feature)
        }

        return output
    }

    /**
     * Removes the layer before the source it uses, clears the source so that late fetch results
     * are dropped, and cancels the connection job.
     */
    override fun stop(style: Style?) {
        if(style != null) {
            style.removeStyleLayer(layerId)
            style.removeStyleSource(sourceId)
        }

        source = null
        connectionObserver?.cancel()
        connectionObserver = null

        super.stop(style)
    }

    override fun start(style: Style?) {
        super.start(style)

        // Read once here, and again in the connection callback.
        forcedOffline = networkMonitor.isConnected()

        val mainApplication = context as? MapApplication
        val mainActivity = mainApplication?.mainActivity

        // Connection changes are observed only when the context is a MapApplication with a main
        // activity; otherwise the flag keeps the value read at start.
        if(mainActivity != null) {
            // The callback refreshes the flag and invalidates every tile, so the outlines are
            // recomputed.
            this.connectionObserver =
                x3_2.C(networkMonitor.connectionType, mainActivity) { _ ->
                    forcedOffline = networkMonitor.isConnected()
                    invalidateRegion()
                }
        } else {
            logger.warn("MainActivity is null, cannot observe connection state")
        }

        if (style != null) {
            val layer = FillLayer(layerId, sourceId)
            // Tiles are built on request by queryTile and clipped to the tile bounds; cancelling a
            // request does nothing.
            val options = CustomGeometrySourceOptions.Builder()
                .cancelTileFunction { }
                .fetchTileFunction { tileId ->
                    queryTile(tileId)?.let {
                        // source is null after stop, so results that arrive then are dropped.
                        this.source?.setTileData(tileId, it)
                    }
                }
                .tileOptions(TileOptions.Builder().clip(true).build())
                .minZoom(0)
                .maxZoom(18)
                .build()
            val source = CustomGeometrySource(sourceId, options)

            // Only polygon geometries are filled.
            layer.filter(
                Expression.any(
                    Expression.eq(geometryType(), literal("Polygon")),
                    Expression.eq(geometryType(), literal("MultiPolygon"))
                )
            )

            // ARGB colour with alpha 0x55, a translucent grey.
            layer.fillColor(Color.parseColor("#55777777"))
            layer.fillAntialias(false)


            // The source is stored before it is added and invalidated, so fetch callbacks can set
            // its tile data.
            this.source = source
            style.addSource(source)
            style.addLayer(layer)
            // Triggers the first fetch of every tile.
            invalidateRegion()
        }
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(OfflineRoutingZoneProvider::class.java)
        private val layerId = "offlineroutingzone-data-provider-fill-layer"
        private val sourceId = "offlineroutingzone-data-provider-source"
    }
}

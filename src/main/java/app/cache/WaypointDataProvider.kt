/*
 * Supplies waypoint markers to a Mapbox custom geometry source, one map tile at a time. `resume`
 * builds the source and a symbol layer; each tile fetch runs `queryTile`, which reads the
 * waypoints inside the tile from the locations DAO, reusing the shared geometry cache. At low
 * zooms it groups them into clusters, then turns each cluster or single waypoint into a GeoJSON
 * Feature whose properties drive the layer's icon and text styling. `start` registers one settings
 * observer on two boolean preferences and `stop` removes it. `pause` deletes the layer and source
 * and clears the reference, so later fetch callbacks write nothing.
 */
package app.cache

import android.provider.BaseColumns
import android.text.TextUtils
import app.data.LocationsDao
import app.di.MapContext
import app.di.ObserverDispatcher
import app.geo.DistanceUtils
import app.inject.LazyProvider
import app.math.MathUtils
import app.search.LayerType
import app.search.MarkerCategory
import app.sections.ViewUtils
import app.support2.PreferenceKeys
import app.support2.SharedPreferenceLiveData
import app.text.StringBuilders
import app.util3.GeoUtils
import app.util3.GeometryUtils
import app.util3.LogSetup
import app.util3.TileMath
import app.waypoint.util.IconUtils
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.LayerUtils
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.mapbox.maps.extension.style.sources.SourceUtils
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.mapviews.behaviors.ElementGeometryType
import com.dalsatix.mapviews.behaviors.MapElementIndex
import javax.inject.Inject
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.math.pow
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * When `tileQuerySource` is null, tiles carry only the database waypoints; otherwise its waypoint
 * elements come first in every tile's feature list.
 */
internal class WaypointDataProvider(
    private val tileQuerySource: MapElementIndex?
) : SettingsBoundOverlay() {
    /**
     * All injected fields are lateinit and must be filled before `start` or `resume`; touching one
     * earlier throws `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var mapContext: MapContext

    @Inject
    lateinit var mapInteractionHandler: MapInteractionHandler

    @Inject
    lateinit var waypointClusterProvider: LazyProvider<WaypointCluster>

    @Inject
    lateinit var tileUtil: TileMath

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var dataProvidersObjectCache: ObjectCache

    @Inject
    lateinit var locationsProviderUtils: LocationsDao

    @Inject
    lateinit var settingsKeys: PreferenceKeys

    /**
     * Created in `resume` and nulled in `pause`; fetch callbacks write through this field, so tile
     * data produced after a pause is dropped.
     */
    private var source: CustomGeometrySource? = null
    /**
     * Both preference holders stay null until `start`; `queryTile` reads a null value as false.
     */
    private var waypointsEnabled: SharedPreferenceLiveData? = null
    private var labelsEnabled: SharedPreferenceLiveData? = null
    /**
     * Rows whose id is in this set are skipped while reading the cursor in `queryTile`.
     */
    private val ignoredIds = HashSet<Long>()
    /**
     * The same instance is registered on both preferences, so the removals in `stop` match the
     * registrations in `start`.
     */
    private val settingsObserver = ObserverDispatcher(this, 5)
    private val layerId = "waypoint-data-provider-layer"
    private val dataKey = "waypoints"

    override fun stop(style: Style) {
        waypointsEnabled?.removeObserver(settingsObserver)
        labelsEnabled?.removeObserver(settingsObserver)
        mapInteractionHandler.clearAll()
        super.stop(style)
    }

    override fun getDataKey(): String = dataKey

    /**
     * The labels entry uses the same literal key that `start` observes for `labelsEnabled`.
     */
    override fun getLayerIds(): List<MarkerCategory> = mutableListOf(
        MarkerCategory(LayerType.WAYPOINTS, preferenceCategory, true),
        MarkerCategory(LayerType.WAYPOINT_LABELS, "waypoint-data-provider.labels-enabled", false)
    )

    override fun getPreferenceCategory(): String =
        StringBuilders.prefixed(mapContext.settingsPrefix, "waypoint-data-provider.enabled")

    override fun getLayerId(): String = layerId

    /**
     * Builds the features for one tile: index elements, then waypoint or cluster markers. Any tile
     * returns an empty list when nothing is found or the provider is disabled.
     */
    override fun queryTile(tileId: CanonicalTileID): List<Feature> {
        val waypoints = mutableListOf<Waypoint>()
        // The code reads `bounds[3]` and `bounds[2]` as latitude limits and `bounds[1]` and
        // `bounds[0]` as longitude limits.
        val bounds = tileUtil.tileBounds(tileId.x, tileId.y, tileId.z.toInt())
        val markerMapTiles = tileQuerySource?.findElementsInBounds(ElementGeometryType.Waypoint, bounds)
            ?.flatMap { it.features }
        if (enabled) {
            // Degrees are scaled to micro-degrees and truncated toward zero, then passed as
            // strings, e.g. 37.7749 becomes "37774900".
            val minLat = (bounds[3] * 1E6).toInt().toString()
            val minLon = (bounds[1] * 1E6).toInt().toString()
            val maxLat = (bounds[2] * 1E6).toInt().toString()
            val maxLon = (bounds[0] * 1E6).toInt().toString()
            try {
                // Cache sizes are adjusted before the lookups below read from the geometry cache.
                dataProvidersObjectCache.adjustCacheSizesIfNecessary()
                // The query may return null, which skips reading; `use` closes the cursor even if
                // a row throws.
                locationsProviderUtils.queryWaypointsInBounds(minLon, maxLon, minLat, maxLat)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val waypointId = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
                        if (waypointId in ignoredIds) continue

                        // A cache hit under the read lock avoids building a `Waypoint` from the
                        // cursor row.
                        val cachedWaypoint = dataProvidersObjectCache.lock.read {
                            dataProvidersObjectCache.geometryCache[waypointId] as Waypoint?
                        }
                        if (cachedWaypoint != null) {
                            waypoints.add(cachedWaypoint)
                        } else {
                            val waypoint = Waypoint(cursor)
                            val cache = dataProvidersObjectCache
                            // The cache write runs in a coroutine on the cache's scope rather than
                            // inline. The waypoint is still added to this tile right away, so a
                            // later query can build the same row again before the write lands.
                            cache.scope.launch {
                                cache.lock.write { cache.geometryCache[waypointId] = waypoint }
                            }
                            waypoints.add(waypoint)
                        }
                    }
                }
            } catch (e: RuntimeException) {
                // Waypoints collected before the failure are kept and still rendered.
                log.warn("Exception while fetching waypoints", e)
            }
        }

        val markers = markerMapTiles.orEmpty().toMutableList()
        if (waypoints.isNotEmpty()) {
            // Clustering needs `waypointsEnabled` true and zoom 13 or lower; otherwise every
            // waypoint becomes its own one-member cluster.
            val clusters = if (waypointsEnabled?.value == true && tileId.z <= 13) {
                // Merge radius in kilometres halves per zoom level: z13 gives 0.25, z11 gives 1,
                // z5 gives 64.
                val clusterDistance = 2.0.pow(11.0 - tileId.z)
                // Below 100 waypoints each starts alone; the merge loop compares every pair of
                // clusters, so larger sets are first reduced by the grid.
                val initialClusters = if (waypoints.size < 100) {
                    waypoints.map {
                        waypointClusterProvider.get().apply { addWaypoints(listOf(it)) }
                    }
                } else {
                    // Bucket the waypoints into grid cells before merging nearby clusters
                    val cellSize = 2.0 * clusterDistance / 111.0
                    // Insertion-ordered maps keep the cluster order stable for a given input,
                    // which fixes the order in which merges are tried.
                    val grid = LinkedHashMap<Int, MutableMap<Int, MutableList<Waypoint>>>()
                    for (waypoint in waypoints) {
                        val column = MathUtils.roundToInt(waypoint.location.longitude / cellSize)
                        val row = MathUtils.roundToInt(waypoint.location.latitude / cellSize)
                        grid.getOrPut(column) { LinkedHashMap() }
                            .getOrPut(row) { ArrayList() }
                            .add(waypoint)
                    }
                    grid.flatMap { it.value.values }.map { cell ->
                        waypointClusterProvider.get().apply { addWaypoints(cell) }
                    }
                }
                // Merge each cluster into its nearest neighbour closer than clusterDistance, at most 10 passes
                for (pass in 0 until 10) {
                    // Set by any merge in this pass; a pass with no merges ends the loop before
                    // the 10-pass limit.
                    var merged = false
                    for (cluster in initialClusters) {
                        // Emptied clusters are skipped both as a source and as a target.
                        if (cluster.waypoints.isNotEmpty()) {
                            var nearestDistance = Double.MAX_VALUE
                            var nearest: WaypointCluster? = null
                            for (other in initialClusters) {
                                if (cluster != other && other.waypoints.isNotEmpty()) {
                                    val distance = DistanceUtils.distance(cluster.centroid, other.centroid, "kilometers")
                                    // The distance must be strictly below the radius; on equal
                                    // distances the first cluster found wins.
                                    if (distance < nearestDistance && distance < clusterDistance) {
                                        nearestDistance = distance
                                        nearest = other
                                    }
                                }
                            }
                            if (nearest != null) {
                                // A cluster that just received waypoints can itself merge into
                                // another later in the same pass.
                                nearest.addWaypoints(cluster.waypoints)
                                // Resetting every total leaves the emptied cluster with no
                                // leftover counts or coordinate sums.
                                cluster.waypoints.clear()
                                cluster.iconCounts.clear()
                                cluster.latitudeSum = 0.0
                                cluster.longitudeSum = 0.0
                                cluster.maxIconCount = 0
                                cluster.dominantType = null
                                merged = true
                            }
                        }
                    }
                    if (!merged) break
                }
                // Only clusters that still hold waypoints survive.
                initialClusters.filter { it.waypoints.isNotEmpty() }
            } else {
                waypoints.map {
                    waypointClusterProvider.get().apply { addWaypoints(listOf(it)) }
                }
            }

            markers.addAll(
                clusters
                    .filter { cluster -> cluster.waypoints.isNotEmpty() }
                    .map { cluster ->
                        val showLabels = labelsEnabled?.value == true
                        if (cluster.waypoints.isEmpty()) {
                            throw IllegalStateException("Invalid cluster.")
                        }
                        // A single waypoint keeps its own location and uses its row id as the
                        // feature id. Its name goes into "label" only when labels are enabled.
                        if (cluster.waypoints.size == 1) {
                            val waypoint = cluster.waypoints[0]
                            Feature.fromGeometry(
                                GeometryUtils.toPoint(waypoint.location),
                                JsonObject().apply {
                                    addProperty("icon", waypoint.icon.toKey())
                                    addProperty("name", waypoint.name)
                                    addProperty("object-type", "waypoint")
                                    if (showLabels)
                                        addProperty("label", waypoint.name)
                                },
                                waypoint.rowId.toString()
                            )
                        } else {
                            // A cluster with no dominant type, whether null or empty, falls back
                            // to the default waypoint icon key.
                            val iconKey = if (!TextUtils.isEmpty(cluster.dominantType)) {
                                cluster.dominantType!!
                            } else {
                                IconUtils.defaultWaypointIcon().toKey()
                            }
                            Feature.fromGeometry(
                                cluster.centroid,
                                JsonObject().apply {
                                    addProperty("icon", iconKey)
                                    // The label is the member count, so cluster counts show even
                                    // when waypoint labels are off.
                                    addProperty("label", cluster.waypoints.size.toString())
                                    addProperty("object-type", "waypoint-cluster")
                                    // Only cluster features set "icon-is-pin"; single waypoints
                                    // lack it and so take the fallback branch of each match in the
                                    // layer.
                                    addProperty(
                                        "icon-is-pin",
                                        IconUtils.parseWaypointIcon(iconKey).markerType ==
                                                WaypointIcon.defaultMarkerType
                                    )
                                }
                            )
                        }
                    }
            )
        }

        return markers
    }

    /**
     * Marks the whole world dirty so every loaded tile is fetched again; this does nothing when
     * `source` is null, and a failure is logged rather than thrown.
     */
    override fun invalidateRegion() {
        try {
            source?.invalidRegion(GeoUtils.worldBounds)
        } catch (e: Exception) {
            log.error("Unable to invalidate region, source probably in a bad state")
            LogSetup.logThrowable(e)
        }
    }

    override fun pause(style: Style?) {
        super.pause(style)
        // The layer is removed before the source it references.
        style?.removeStyleLayer(layerId)
        style?.removeStyleSource(SOURCE_ID)
        source = null
    }

    override fun resume(style: Style?) {
        super.resume(style)
        // Moves halfway toward the accessibility label size, e.g. a setting of 2.0 gives 1.5 and
        // 1.0 gives 1.0. When the setting is missing, the system font scale is used.
        val scaleFactor = 1f + (settingsController.getFloat(
            settingsKeys.KEY_ACCESSIBILITY_LABEL_SIZE,
            app.resources?.configuration?.fontScale ?: 1f
        ) - 1f) / 2f
        style?.let {
            val options = CustomGeometrySourceOptions.Builder()
                .cancelTileFunction { log.debug("Cancel tile $it") }
                .fetchTileFunction { tile ->
                    val newMarkers = queryTile(tile)
                    source?.setTileData(tile, newMarkers)
                }
                .tileOptions(TileOptions.Builder().build())
                .minZoom(0)
                .maxZoom(18)
                .build()
            val newSource = CustomGeometrySource(SOURCE_ID, options)
            val layer = SymbolLayer(layerId, SOURCE_ID).apply {
                iconAllowOverlap(true)
                iconAnchor(IconAnchor.BOTTOM)
                iconIgnorePlacement(true)
                // Image names are "wp-icon-" plus the feature's icon key, so the style must hold
                // an image under that name.
                iconImage(Expression.concat(literal("wp-icon-"), get("icon")))
                // Icons stay at 0.7 up to zoom 11, grow linearly to 1.0 at zoom 12, and stay at
                // 1.0 after.
                iconSize(interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(0.0)
                        literal(0.7)
                    }
                    stop {
                        literal(11.0)
                        literal(0.7)
                    }
                    stop {
                        literal(12.0)
                        literal(1.0)
                    }
                    stop {
                        literal(13.0)
                        literal(1.0)
                    }
                })
                // Pin clusters anchor text at its top; all other features centre it.
                textAnchor(Expression.match {
                    get("icon-is-pin")
                    literal(true)
                    literal("top")
                    literal("center")
                })
                textColor(ViewUtils.getThemeColor(R.attr.mapStyleColorOnBackground))
                textField(get("label"))
                textFont(listOf("Regular"))
                textHaloBlur(.5)
                textHaloColor(ViewUtils.getThemeColor(R.attr.mapStyleColorBackground))
                textHaloWidth(Expression.match {
                    get("icon-is-pin")
                    literal(true)
                    literal(2.5)
                    literal(.5)
                })
                textOffset(Expression.match {
                    get("icon-is-pin")
                    literal(true)
                    // Pin clusters shift text by -2×scale ems and other features by -1/scale, e.g.
                    // -3.0 and about -0.67 at scale 1.5.
                    literal(listOf(0.0, -2.0 * scaleFactor))
                    literal(listOf(0.0, -1.0 / scaleFactor))
                })
                // The icon is still placed when its label would collide.
                textOptional(true)
                textSize(Expression.match {
                    get("icon-is-pin")
                    literal(true)
                    literal(14.0 * scaleFactor)
                    literal(13.0 * scaleFactor)
                })
            }
            // The field is assigned before the source is added and invalidated, so the first fetch
            // callbacks find it.
            source = newSource
            SourceUtils.addSource(it, newSource)
            LayerUtils.addLayer(it, layer)
            invalidateRegion()
        }
    }

    /**
     * `trimAll` runs before the observers are attached; each `observeForever` here needs the
     * matching removal in `stop`.
     */
    override fun start(style: Style) {
        super.start(style)
        mapInteractionHandler.trimAll()
        waypointsEnabled = settingsController.getBooleanPreference(settingsKeys.KEY_PREF_SHOW_WAYPOINTS, false).apply {
            observeForever(settingsObserver)
        }
        labelsEnabled = settingsController.getBooleanPreference("waypoint-data-provider.labels-enabled", false).apply {
            observeForever(settingsObserver)
        }
    }

    companion object {
        /**
         * The source and the layer in `resume` both use this id, and `pause` removes the source by
         * it.
         */
        private const val SOURCE_ID = "waypoint-data-provider-source"

        @JvmField
        val log: Logger = LoggerFactory.getLogger(WaypointDataProvider::class.java)
    }
}

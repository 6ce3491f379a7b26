/*
 * Supplies waypoint features tile by tile to a Mapbox custom geometry source and draws them with
 * one symbol layer. onStart registers the interaction handler and observes the clustering and
 * label settings, and any change to either re-renders every tile. onResume builds the source and
 * layer, and onPause removes them. For each tile, getFeaturesForTileId combines temporary waypoint
 * features with database waypoints inside the tile bounds, read through a shared object cache and
 * minus hidden ids. It can merge nearby waypoints into clusters, then turns each cluster into one
 * feature.
 */
package com.dalsatix.mapbox.dataproviders

import android.provider.BaseColumns
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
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
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.MapApplication
import com.dalsatix.MapContext
import com.dalsatix.R
import com.dalsatix.elementpages.ui.HikeSearchUriHandler
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository
import com.dalsatix.search.MarkerCategory
import com.dalsatix.search.MarkerCategoryType
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.GeoMath
import com.dalsatix.util.LogUtil
import com.dalsatix.util.TileUtil
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * When temporaryMapItemRepository is null, tiles hold only database waypoints.
 */
class WaypointDataProvider(
        val temporaryMapItemRepository: TemporaryMapItemRepository?
): ToggleableGeometryDataProvider() {
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var dataProvidersObjectCache: DataProvidersObjectCache

    @Inject
    lateinit var hikeSearchUriHandler: HikeSearchUriHandler

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var mapContext: MapContext

    @Inject
    lateinit var mapInteractionHandler: WaypointDataProviderMapInteractionHandler

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    lateinit var tileUtil: TileUtil

    @Inject
    lateinit var waypointClusterProvider: Provider<WaypointCluster>

    /**
     * Null until onStart; a true value turns on clustering for tiles at zoom 13 or below.
     */
    private var clusterWaypoints: LiveData<Boolean>? = null
    /**
     * Set in onResume and cleared in onPause; while it is null, invalidate does nothing and
     * fetched tile data is discarded.
     */
    private var customSource: CustomGeometrySource? = null
    private var labelsEnabled: LiveData<Boolean>? = null
    /**
     * Only database rows are checked against these ids; temporary items are never filtered.
     */
    private val hiddenWaypointIds = HashSet<Long>()
    /**
     * Shared by both live settings, so a change to either one re-renders all tiles.
     */
    private val observer = Observer<Boolean> { invalidate() }

    override val baseLayerId = BASE_LAYER_ID
    override val analyticsName: String
        get() = "waypoints"

    /**
     * Runs for each tile the source requests, and the returned list is passed straight to
     * setTileData. Temporary features come first, then one feature per cluster.
     */
    override fun getFeaturesForTileId(tileId: CanonicalTileID): List<Feature> {
        val startTime = System.currentTimeMillis()

        val waypoints = ArrayList<Waypoint>()

        // Read below as [0] min longitude, [1] min latitude, [2] max longitude, [3] max latitude.
        val tileBounds = tileUtil.tileBounds(tileId.x, tileId.y, tileId.z.toInt())

        val temporaryWaypointItems = temporaryMapItemRepository?.getTemporaryItemsOfType(
                TemporaryMapItemRepository.TemporaryMapItemType.Waypoint, tileBounds)?.let {
            ArrayList<Feature>().apply {
                it.forEach { temporaryItem -> addAll(temporaryItem.features) }
            }
        }

        // Only the database query depends on the enabled state; temporary items appear even when
        // the provider is disabled.
        if (isEnabled) {
            // Bounds go to the query as truncated microdegree strings, e.g. 47.1234567 becomes
            // "47123456".
            val maxLat = (tileBounds[3] * 1e6).toInt().toString()
            val minLat = (tileBounds[1] * 1e6).toInt().toString()
            val maxLon = (tileBounds[2] * 1e6).toInt().toString()
            val minLon = (tileBounds[0] * 1e6).toInt().toString()

            try {
                dataProvidersObjectCache.adjustCacheSizesIfNecessary()
                val c = locationsProviderUtils.queryWaypoints(minLat, minLon, maxLat, maxLon)
                c?.use {
                    while (c.moveToNext()) {
                        val id = c.getLong(c.getColumnIndexOrThrow(BaseColumns._ID))
                        if (id in hiddenWaypointIds) {
                            continue
                        }
                        // A cached Waypoint is reused; otherwise one is built from the current
                        // cursor row and cached under its id.
                        val obj = dataProvidersObjectCache.getWaypoint(id)
                        if (obj != null) {
                            waypoints.add(obj)
                        } else {
                            val w = Waypoint(c)
                            dataProvidersObjectCache.putWaypoint(id, w)
                            waypoints.add(w)
                        }
                    }
                }
            } catch (e: RuntimeException) {
                // A failed query is logged, and the tile still gets the temporary features and any
                // waypoints read before the failure.
                logger.warn("Exception while fetching waypoints", e)
            }

        }

        val endTime = System.currentTimeMillis()

        logger.trace("Took " + (endTime - startTime) + "ms querying for waypoints, got "
                + waypoints.size + " waypoints for tile " + tileId)

        val result = ArrayList<Feature>()

        temporaryWaypointItems?.let { result.addAll(it) }

        if (waypoints.isNotEmpty()) {
            // With clustering off, or above zoom 13, each waypoint becomes its own single-member
            // cluster.
            val clusters = if (clusterWaypoints?.value == true && tileId.z <= 13) {

                // The radius halves with each zoom level and is compared with the Turf distance
                // between cluster centers, e.g. z=13 gives 0.25, z=11 gives 1, z=8 gives 8.
                val clusterRadiusMeters = 2.0.pow((11.0 - tileId.z))

                // Under 100 waypoints, each starts as its own cluster. Larger sets are first
                // bucketed on a grid, so the merge loop starts with fewer clusters to compare.
                val uninitializedClusters = if (waypoints.size < 100) {
                    waypoints.map {
                        waypointClusterProvider.get().apply {
                            addWaypoints(listOf(it))
                        }
                    }
                } else {
                    val gridSpacingMeters = clusterRadiusMeters * 2
                    // Buckets are cells twice the radius wide, keyed by rounded longitude and then
                    // latitude. For example, at z=9 the radius is 4, the spacing is 8, and 8/111 ≈
                    // 0.072 degrees.
                    val gridSpacingDegrees = gridSpacingMeters / 111

                    waypoints.groupBy { (it.location.longitude / gridSpacingDegrees).roundToInt() }.flatMap { entry ->
                        entry.value.groupBy { (it.location.latitude / gridSpacingDegrees).roundToInt() }.values
                    }.map { waypointGroup ->
                        waypointClusterProvider.get().apply {
                            addWaypoints(waypointGroup)
                        }
                    }
                }

                val clusters = uninitializedClusters.toMutableList()
                // Runs at most 10 passes. In each pass, every non-empty cluster moves its
                // waypoints into the nearest other non-empty cluster within the radius and is
                // emptied. The loop stops early once a pass merges nothing.
                for (i in 0 until 10) {
                    var madeChanges = false
                    for (cluster in clusters) {
                        if (cluster.isEmpty()) {
                            continue
                        }
                        val nearbyCluster = clusters.mapNotNull {
                            // Skips the cluster itself and clusters already emptied in this pass.
                            if (cluster == it ||
                                it.isEmpty()) {
                                null
                            } else {
                                val distance = TurfMeasurement.distance(cluster.center, it.center)
                                if (distance < clusterRadiusMeters) {
                                    Pair(it, distance)
                                } else {
                                    null
                                }
                            }
                        }.minByOrNull {
                            it.second
                        }?.first
                        nearbyCluster?.let {
                            it.addWaypoints(cluster.waypoints)
                            cluster.clear()
                            madeChanges = true
                        }
                    }
                    if (!madeChanges) {
                        break
                    }
                }
                // Clusters emptied by merging are dropped here.
                val nonEmptyClusters = clusters.filterNot { it.isEmpty() }
                val endTime2 = System.currentTimeMillis()
                // This time is measured from the end of the query, so it covers both building the
                // clusters and merging them.
                logger.trace("Took " + (endTime2 - endTime) + "ms to cluster " + waypoints.size + " waypoints into " + nonEmptyClusters.size + " clusters with a size of " + clusterRadiusMeters + " for tile " + tileId)
                nonEmptyClusters
            } else {
                // Only this path applies selectedObjectId. Clearing it after a match means the
                // selection is applied once, to the first tile built with that waypoint.
                waypoints.map {
                    waypointClusterProvider.get().apply {
                        addWaypoints(listOf(it))
                        selectedObjectId?.let { selectedObjectId ->
                            if (selectedObjectId == it.id) {
                                isSelected = true
                                this@WaypointDataProvider.selectedObjectId = null
                            }
                        }
                    }
                }
            }.filterNot { it.isEmpty() }

            // Each cluster gives one feature, with labels included only when the label setting is
            // true. The selected cluster's feature is kept in selectedFeature.
            val clusterFeatures = clusters.map { cluster ->
                cluster.getFeature(labelsEnabled?.value == true).also {
                    if (cluster.isSelected) {
                        selectedFeature = it
                    }
                }
            }

            result.addAll(clusterFeatures)
        }
        return result
    }

    override val preferenceEnabledKey: String
        get() = mapContext.settingsPrefix + "waypoint-data-provider.enabled"

    /**
     * Adds the waypoint's database id to the hidden set and redraws every tile; hidden ids stay
     * hidden until unhideWaypoints.
     */
    fun hideWaypoint(waypoint: Waypoint) {
        hiddenWaypointIds.add(waypoint.id)
        invalidate()
    }

    /**
     * Marks the whole world as invalid, so every loaded tile is fetched again. Failures are logged
     * and reported, not rethrown.
     */
    override fun invalidate() {
        try {
            customSource?.invalidRegion(GeoMath.WORLD_BOUNDS)
        } catch (e: Exception) {
            logger.error("Unable to invalidate region, source probably in a bad state")
            LogUtil.crashLibrary(e)
        }
    }

    /**
     * Removes the layer before the source it draws from.
     */
    override fun onPause(style: Style?) {
        super.onPause(style)
        style?.let {
            it.removeStyleLayer(BASE_LAYER_ID)
            it.removeStyleSource("waypoint-data-provider-source")
        }
        customSource = null
    }

    override fun onResume(style: Style?) {
        super.onResume(style)

        // Defaults to the system font scale, or 1.0 when resources are unavailable. For example, a
        // setting of 1.4 gives a textScale of 1.2, and 0.8 gives 0.9.
        val fontSizePref = settingsController.getFloat(settingsKeys.KEY_FONT_SIZE, app.resources?.configuration?.fontScale ?: 1.0f)
        // text grows or shrinks at half the rate of the font size setting
        val textScale = (fontSizePref - 1f) / 2f + 1f

        style?.let {
            // Tiles are filled synchronously by getFeaturesForTileId at zoom 0 to 18, and
            // cancelling a tile does nothing.
            val customOptions = CustomGeometrySourceOptions.Builder()
                    .cancelTileFunction { }
                    .fetchTileFunction { tileId ->
                        customSource?.setTileData(tileId, getFeaturesForTileId(tileId))
                    }
                    .tileOptions(TileOptions.Builder().build())
                    .minZoom(0)
                    .maxZoom(18)
                    .build()
            val customGeometrySource = CustomGeometrySource("waypoint-data-provider-source", customOptions)

            val symbolLayer = SymbolLayer(BASE_LAYER_ID, "waypoint-data-provider-source")
            symbolLayer.iconAllowOverlap(true)
            symbolLayer.iconAnchor(IconAnchor.BOTTOM)
            symbolLayer.iconIgnorePlacement(true)
            // The icon name is "wp-icon-" plus the feature's icon property, which must match an
            // image in the style.
            symbolLayer.iconImage(Expression.concat(literal("wp-icon-"), get("icon")))
            // The icon size scales linearly from 0.75 at zoom 6 to 1.25 at zoom 16 and is held at
            // those values outside that range, e.g. zoom 11 gives 1.0.
            symbolLayer.iconSize(interpolate {
                linear()
                zoom()
                stop {
                    literal(ICON_MIN_ZOOM)
                    literal(ICON_MIN_SCALE)
                }
                stop {
                    literal(ICON_MAX_ZOOM)
                    literal(ICON_MAX_SCALE)
                }
            })

            // Cluster features get centered text with no halo and no offset at 12×textScale. Other
            // features get text below the icon with a 1.5 halo, a 0.5×textScale offset and a size
            // of 14×textScale.
            val textAnchor = Expression.match {
                get("cluster")
                literal(true)
                literal("center")
                literal("top")
            }
            symbolLayer.textAnchor(textAnchor)
            symbolLayer.textColor(UIUtils.getThemedColor(R.attr.mapStyleColorOnBackground))
            symbolLayer.textField(get("label"))
            symbolLayer.textFont(listOf("Regular"))
            symbolLayer.textHaloBlur(0.5)
            symbolLayer.textHaloColor(UIUtils.getThemedColor(R.attr.mapStyleColorBackground))
            symbolLayer.textHaloWidth(Expression.match {
                get("cluster")
                literal(true)
                literal(0.0)
                literal(1.5)
            })
            symbolLayer.textOffset(Expression.match {
                get("cluster")
                literal(true)
                literal(listOf(0.0, 0.0))
                literal(listOf(0.0, 0.5 * textScale))
            })
            // Lets the icon still be drawn when its label would collide.
            symbolLayer.textOptional(true)

            val matchExpression = Expression.match {
                get("cluster")
                literal(true)
                literal(12.0 * textScale)
                literal(14.0 * textScale)
            }
            symbolLayer.textSize(matchExpression)

            // Assigned before the source is added, so the invalidate call below reaches it.
            customSource = customGeometrySource

            SourceUtils.addSource(it, customGeometrySource)
            LayerUtils.addLayer(it, symbolLayer)

            invalidate()
        }
    }

    override fun onStart(style: Style?) {
        super.onStart(style)
        mapInteractionHandler.registerMapInteractionHandler()
        // Both settings are observed forever, so onStop must run before the next onStart.
        // Otherwise the earlier LiveData keeps its observer attached.
        clusterWaypoints = settingsController.getLiveBoolean(settingsKeys.KEY_CLUSTER_WAYPOINTS, false).also {
            it.observeForever(observer)
        }
        labelsEnabled = settingsController.getLiveBoolean(KEY_PREFERENCE_LABELS_ENABLED, false).also {
            it.observeForever(observer)
        }
    }

    override fun onStop(style: Style?) {
        // Observers are removed before the superclass stops.
        clusterWaypoints?.let { it.removeObserver(observer) }
        labelsEnabled?.let { it.removeObserver(observer)}
        mapInteractionHandler.unregisterMapInteractionHandler()
        super.onStop(style)
    }

    fun unhideWaypoints() {
        hiddenWaypointIds.clear()
        invalidate()
    }

    /**
     * Waypoint labels use an unprefixed key with a default of false, while the waypoints category
     * uses the prefixed enabled key.
     */
    override fun getMarkerCategories(): List<MarkerCategory> {
        return listOf(
                MarkerCategory(MarkerCategoryType.WAYPOINTS, preferenceEnabledKey),
                MarkerCategory(MarkerCategoryType.WAYPOINT_LABELS, KEY_PREFERENCE_LABELS_ENABLED, false))
    }

    companion object {
        val logger = LogUtil.getLogger(WaypointDataProvider::class.java)

        const val BASE_LAYER_ID = "waypoint-data-provider-layer"
        const val ICON_MAX_SCALE = 1.25
        const val ICON_MAX_ZOOM = 16.0
        const val ICON_MIN_SCALE = 0.75
        const val ICON_MIN_ZOOM = 6.0
        const val ICON_NO_SCALE = 1.0
        const val KEY_PREFERENCE_LABELS_ENABLED = "waypoint-data-provider.labels-enabled"
    }
}

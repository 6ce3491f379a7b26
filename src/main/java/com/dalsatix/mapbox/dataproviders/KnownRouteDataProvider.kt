/*
 * Draws saved tracks of type "KnownRoute" as a line layer on a Mapbox style, filling a custom
 * geometry source one tile at a time from the saved-items content provider. onResume builds the
 * source and layer and registers for map taps, and onPause removes them and unregisters. Each tile
 * fetch queries saved items whose bounding box overlaps the tile and takes each route's features
 * from a shared cache, or parses them from the row and caches them. geometrySource is the state
 * shared between the lifecycle methods and the fetch callback. Tapped route features are turned
 * into element models through a callback-based loader wrapped in a coroutine.
 */
package com.dalsatix.mapbox.dataproviders

import android.provider.BaseColumns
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
import com.dalsatix.R
import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elementpages.ui.HikeSearchUriHandler
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.locations.SavedItem
import com.dalsatix.locations.SavedItemColumns
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.search.MarkerCategory
import com.dalsatix.search.MarkerCategoryType
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.util.GeoMath
import com.dalsatix.util.LogUtil
import com.dalsatix.util.TileUtil
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@ActivityScoped
class KnownRouteDataProvider @Inject constructor() :
    ToggleableGeometryDataProvider(),
    DataProviderMapInteractionHandler {
    /**
     * Set in onResume and cleared in onPause. The fetch callback reaches it with a safe call, so
     * tile data that arrives after a pause is dropped.
     */
    internal var geometrySource: CustomGeometrySource? = null
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var tileUtil: TileUtil

    private val layerId = "knownroute-data-provider-layer"
    override val baseLayerId: String
        get() = layerId

    override val interactionLayerIds: Set<String> = setOf(layerId)

    @Inject
    lateinit var mapInteractionController: MapInteractionController

    @Inject
    lateinit var mapStyleUtils: MapStyleUtils

    override val preferenceEnabledKey: String = "knownroute-data-provider.enabled"

    override val analyticsName: String = "known_routes"

    /**
     * Marking the whole world invalid makes Mapbox fetch every visible tile again, which runs
     * getFeaturesForTileId once more. A failure is logged and reported instead of being thrown to
     * the caller.
     */
    override fun invalidate() {
        try {
            geometrySource?.invalidRegion(GeoMath.WORLD_BOUNDS)
        } catch (e: Exception) {
            logger.error("Unable to invalidate region, source probably in a bad state")
            LogUtil.crashLibrary(e)
        }
    }

    /**
     * The layer is removed before the source it draws from. The handler is unregistered so taps
     * stop reaching a provider that has no layer.
     */
    override fun onPause(style: Style?) {
        style?.run {
            removeStyleLayer(layerId)
            removeStyleSource(SOURCE_ID)
        }
        geometrySource = null
        unregisterMapInteractionHandler()
        super.onPause(style)
    }

    override fun onResume(style: Style?) {
        super.onResume(style)
        registerMapInteractionHandler()
        style?.run {
            // Tiles are requested only for zooms 4 to 12. The cancel function does nothing, so a
            // fetch that has started always finishes and pushes its features through setTileData.
            val custSourceOptions =
                CustomGeometrySourceOptions.Builder()
                    .cancelTileFunction { }
                    .fetchTileFunction { tileId ->
                        geometrySource?.setTileData(tileId, getFeaturesForTileId(tileId).toMutableList())
                    }
                    .tileOptions(
                        TileOptions.Builder()
                            .buffer(4.toShort())
                            .clip(true)
                            .tolerance(0.25)
                            .build()
                    )
                    .minZoom(4.toByte())
                    .maxZoom(12.toByte())
                    .build()
            val source = CustomGeometrySource(SOURCE_ID, custSourceOptions)
            val layer =
                LineLayer(layerId, SOURCE_ID).apply {
                    // Each line takes its color from the "color" property of its own feature.
                    lineColor(get("color"))
                    lineWidth(mapStyleUtils.getTrackWidth() * 40.0)
                }
            // The reference is stored before the source is added, so fetches that start right away
            // can reach it. The final invalidate forces the first load.
            geometrySource = source
            addSource(source)
            addLayerBelow(
                layer,
                belowLabelLayerId
            )
            invalidate()
        }
    }

    /**
     * All five checks must pass. For example, id "17" with object-type "saved-item-track" and
     * track-type "KnownRoute" gives HANDLED_HIGH_PRIORITY, while the same feature with no id gives
     * NOT_HANDLED.
     */
    override fun canHandleFeature(feature: Feature): MapInteractionHandler.FeatureHandlingType =
        if (!feature.id().isNullOrEmpty() &&
            feature.hasProperty("object-type") &&
            feature.getStringProperty("object-type") == "saved-item-track" &&
            feature.hasProperty("track-type") &&
            feature.getStringProperty("track-type") == "KnownRoute"
        ) {
            MapInteractionHandler.FeatureHandlingType.HANDLED_HIGH_PRIORITY
        } else {
            MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
        }

    @Inject
    lateinit var elementModelLoader: ElementModelLoader

    /**
     * A non-numeric id such as "abc" returns null without calling the loader. Otherwise the
     * coroutine suspends until the loader's listener fires, then returns the fetched model, which
     * may be null. The saved state is not used.
     */
    override suspend fun convertFeature(feature: Feature): ElementModel? {
        val id = feature.id()?.toLongOrNull()
        return if (id == null) {
            null
        } else {
            suspendCoroutine { continuation ->
                val hikeModel = HikeElementModel.Builder(id).build()
                elementModelLoader.fetchElementModel(
                    hikeModel,
                    object : ElementModelLoader.FetchElementModelListener {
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

    @Inject
    lateinit var hikeSearchUriHandler: HikeSearchUriHandler

    @Inject
    lateinit var dataProvidersObjectCache: DataProvidersObjectCache

    override fun getFeaturesForTileId(tileId: CanonicalTileID): List<Feature> {
        val featureList = arrayListOf<Feature>()
        // The bounds are lazy, so getTileBounds runs only when the provider is enabled. Indices 0
        // to 3 are read as minLon, minLat, maxLon, maxLat.
        val tileBounds: DoubleArray by lazy { tileUtil.getTileBounds(tileId) }
        val boundsMaxLat by lazy { tileBounds[3].toString() }
        val boundsMinLat by lazy { tileBounds[1].toString() }
        val boundsMaxLon by lazy { tileBounds[2].toString() }
        val boundsMinLon by lazy { tileBounds[0].toString() }

        // The arguments follow the placeholder order. Per axis, a row matches if it encloses the
        // tile or has its min or max inside it. With tile latitudes 10 to 20, a route at 5 to 25
        // matches the first clause and one at 15 to 25 matches the second, but one at 0 to 5
        // matches none.
        if (isEnabled) {
            // Routes whose bounding box encloses the tile or has an edge inside it
            val queryArgs = arrayOf(
                "KnownRoute",
                boundsMaxLat, boundsMinLat,
                boundsMinLat, boundsMaxLat,
                boundsMinLat, boundsMaxLat,
                boundsMaxLon, boundsMinLon,
                boundsMinLon, boundsMaxLon,
                boundsMinLon, boundsMaxLon
            )

            try {
                // A null cursor from the query skips the loop, and the method returns an empty
                // list.
                dataProvidersObjectCache.adjustCacheSizesIfNecessary()
                app.contentResolver.query(
                    SavedItemColumns.CONTENT_URI,
                    null,
                    "relatedType == ? AND enabled == 1 AND ((maxLat > ? AND minLat < ?) OR " +
                        "(minLat >= ? AND minLat <= ?) OR (maxLat >= ? AND maxLat <= ?)) AND " +
                        "((maxLon > ? AND minLon < ?) OR (minLon >= ? AND minLon <= ?) OR " +
                        "(maxLon >= ? AND maxLon <= ?))",
                    queryArgs,
                    null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
                        // A cache hit, keyed by row id, skips parsing the track. On a miss the
                        // track is built from the current cursor row and its features are cached.
                        // Rows with no track add nothing and are not cached.
                        val featuresFromCache = dataProvidersObjectCache.getKnownRoute(id)
                        if (featuresFromCache != null) {
                            featureList.addAll(featuresFromCache)
                        } else {
                            val savedItem = SavedItem(cursor)
                            val savedItemTrack = savedItem.getTrack()
                            if (savedItemTrack != null) {
                                val trackFeatures = savedItemTrack.getFeatures()
                                dataProvidersObjectCache.putKnownRoute(id, trackFeatures)
                                featureList.addAll(trackFeatures)
                            }
                        }
                    }
                }
            } catch (e: RuntimeException) {
                // Features gathered before the exception are still returned.
                logger.warn("Exception while fetching known routes", e)
            }
        }
        return featureList
    }

    override fun registerMapInteractionHandler() {
        mapInteractionController.registerHandler(this)
    }

    override fun unregisterMapInteractionHandler() {
        mapInteractionController.unregisterHandler(this)
    }

    override fun getFeatureName(feature: Feature): String {
        if (feature.hasProperty("name")) {
            val name = feature.getStringProperty("name")
            // Only a present, non-empty name is used. Otherwise the method returns the localized
            // unnamed-object text with the hike label filled in.
            if (!name.isNullOrEmpty()) return name
        }
        return app.getString(
            R.string.map_unnamed_object,
            app.getString(R.string.hike)
        )
    }

    /**
     * There are no detail templates for these features.
     */
    override fun getDetailsTemplates(): Map<String, FeatureDetailsTemplate>? = null

    /**
     * The single category carries the same preferenceEnabledKey that gates isEnabled.
     */
    override fun getMarkerCategories(): List<MarkerCategory> =
        listOf(MarkerCategory(MarkerCategoryType.KNOWN_ROUTES, preferenceEnabledKey))

    companion object {
        // Both the source and the layer use this id, and onPause removes the source by it.
        private const val SOURCE_ID = "knownroute-data-provider-source"
        private val logger = LogUtil.getLogger(KnownRouteDataProvider::class.java)
    }
}

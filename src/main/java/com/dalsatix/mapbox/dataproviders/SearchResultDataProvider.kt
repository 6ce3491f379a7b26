/*
 * Shows search results as pin markers on a Mapbox map and lets the user tap them, remove them or
 * save them as waypoints. Results are kept in a list in memory. onResume creates a custom geometry
 * source and a symbol layer that draws it. The source's tile fetch callback calls
 * getFeaturesForTileId, which turns the results inside each tile into point features. Any change
 * to the list needs invalidate so that loaded tiles are fetched again. onPause removes the source
 * and layer and unregisters from the interaction controller, so markers only come back after
 * onResume runs again.
 */
package com.dalsatix.mapbox.dataproviders

import android.util.Range
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.LayerUtils
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.mapbox.maps.extension.style.sources.SourceUtils
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.locations.WaypointMarkerType
import com.dalsatix.mapUtil.ElevationLookup
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.search.models.SearchResult
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.GeoMath
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import com.dalsatix.util.TileUtil
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import org.slf4j.Logger

@ActivityScoped
class SearchResultDataProvider @Inject constructor() : SelectableDataProvider(), DataProviderMapInteractionHandler {

    companion object {
        private val logger: Logger = LogUtil.getLogger(SearchResultDataProvider::class.java)
    }

    @Inject
    lateinit var app: MapApplication
    @Inject
    lateinit var tileUtil: TileUtil
    @Inject
    lateinit var mapInteractionController: MapInteractionController
    @Inject
    lateinit var elevationLookup: ElevationLookup
    /**
     * Set only while resumed with a style and null otherwise, so invalidate and tile fetches do
     * nothing while it is null.
     */
    var geometrySource: CustomGeometrySource? = null

    /**
     * Kept free of duplicate ids by addResult, read on every tile fetch and changed by
     * removeFeature.
     */
    private val results = ArrayList<SearchResult>()
    /**
     * Pixel margin returned for every feature, set in onResume from the pin marker height.
     */
    var margin = 0

    override val baseLayerId = "search-result-data-provider-layer"
    override val interactionLayerIds: Set<String> = setOf(baseLayerId)

    /**
     * A result whose id is already present is ignored. Nothing is invalidated here, so tiles that
     * were already fetched show the new result only after invalidate.
     */
    fun addResult(result: SearchResult) {
        if (results.none { it.id == result.id }) results.add(result)
    }

    override fun canHandleFeature(feature: Feature): MapInteractionHandler.FeatureHandlingType {
        // Only features with a non-empty id and the object-type search-result, as set in
        // getFeaturesForTileId, are handled, and they are shown as a bubble.
        return if (feature.id().isNullOrEmpty() ||
            !feature.hasProperty("object-type") ||
            feature.getStringProperty("object-type") != "search-result"
        ) {
            MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
        } else {
            MapInteractionHandler.FeatureHandlingType.HANDLED_AS_BUBBLE
        }
    }

    /**
     * Removal needs an id because removeFeature matches results by id.
     */
    override fun canRemoveFeature(feature: Feature): Boolean = !feature.id().isNullOrEmpty()

    override fun canSaveFeature(feature: Feature): Boolean = true

    override fun cancelLoadFeature() {
        // no op
    }

    override fun getDetailsTemplates(): MutableMap<String, FeatureDetailsTemplate>? = null

    override fun getFeatureAnchorCoordinates(feature: Feature, touchCoordinates: Point?): Point? {
        return GeometryUtil.getCenterPoint(feature)
    }

    override fun getFeatureMargin(feature: Feature): Int {
        return margin
    }

    /**
     * When the name is missing or empty, the unnamed-object string is used, formatted with the
     * search result label.
     */
    override fun getFeatureName(feature: Feature): String {
        if (feature.hasProperty("name")) {
            val name = feature.getStringProperty("name")
            if (!name.isNullOrEmpty()) return name
        }

        return app.getString(
            R.string.map_unnamed_object,
            app.getString(R.string.search_result)
        )
    }

    override fun getFeaturesForTileId(tileId: CanonicalTileID): MutableList<Feature> {
        val start = System.currentTimeMillis()
        val featureList = ArrayList<Feature>()

        // Indices 1 and 3 serve as the latitude range and 0 and 2 as the longitude range.
        // Range.contains is inclusive, so a result lying exactly on a shared tile edge is emitted
        // in both tiles.
        val tileBounds = tileUtil.tileBounds(tileId.x, tileId.y, tileId.z)
        val visibleResults = results.filter { searchResult ->
            Range(tileBounds[1], tileBounds[3]).contains(searchResult.location.latitude()) &&
                    Range(tileBounds[0], tileBounds[2]).contains(searchResult.location.longitude())
        }

        for (searchResult in visibleResults) {
            val properties = JsonObject()

            // Every result gets the default waypoint icon. The layer prefixes it with wp-icon- to
            // pick the image.
            properties.addProperty("icon", WaypointIcon.getDefaultIcon().iconString)
            properties.addProperty("name", searchResult.title)
            properties.addProperty("object-type", "search-result")
            properties.addProperty("provider-id", searchResult.numericId)
            val feature = Feature.fromGeometry(searchResult.location, properties, searchResult.id)
            featureList.add(feature)
            // A pending selection by numeric id is resolved once. The first matching feature
            // becomes selectedFeature and the id is cleared, so later tiles cannot replace it.
            if (selectedObjectId != null && selectedObjectId == searchResult.numericId) {
                selectedFeature = feature
                selectedObjectId = null
            }
        }

        logger.debug("generated {} features for tile zoom {} in {} millis", featureList.size, tileId.z, System.currentTimeMillis() - start)
        return featureList
    }

    override fun handleFeature(feature: Feature, data: Any): Boolean {
        return false
    }

    /**
     * Marks the whole world as invalid so that every loaded tile is fetched again through
     * getFeaturesForTileId. Failures are logged and reported rather than thrown.
     */
    override fun invalidate() {
        try {
            geometrySource?.invalidRegion(GeoMath.WORLD_BOUNDS)
        } catch (e: Exception) {
            logger.error("Unable to invalidate region, source probably in a bad state")
            LogUtil.crashLibrary(e)
        }
    }

    override fun loadFeature(feature: Feature, callback: (Any?) -> Unit): Boolean {
        callback(null)
        return true
    }

    /**
     * The layer is removed before the source it reads from. Then the reference is dropped, so
     * callbacks do nothing while paused.
     */
    override fun onPause(style: Style?) {
        if (style != null) {
            style.removeStyleLayer(baseLayerId)
            style.removeStyleSource("search-result-data-provider-source")
        }
        geometrySource = null
        unregisterMapInteractionHandler()
        super.onPause(style)
    }

    override fun onResume(style: Style?) {
        super.onResume(style)
        registerMapInteractionHandler()
        margin = UIUtils.getDimensionPixelValue(WaypointMarkerType.PIN.heightDimenResId)
        if (style != null) {
            // Tiles are served for zoom levels 0 through 18. Each request is answered at once from
            // the current results list, and cancellations are ignored.
            val sourceOptions = CustomGeometrySourceOptions.Builder()
                .cancelTileFunction { canceledTileId ->
                    // no op
                }
                .fetchTileFunction { requestedTileId ->
                    this.geometrySource?.setTileData(requestedTileId, getFeaturesForTileId(requestedTileId))
                }
                .tileOptions(TileOptions.Builder().build())
                .minZoom(0)
                .maxZoom(18)
                .build()
            val geometrySource = CustomGeometrySource("search-result-data-provider-source", sourceOptions)
            val layer = SymbolLayer(
                layerId = baseLayerId,
                sourceId = "search-result-data-provider-source"
            )
            layer.iconAllowOverlap(true)
            layer.iconAnchor(IconAnchor.BOTTOM)
            layer.iconIgnorePlacement(true)
            // The image name is wp-icon- followed by the feature's icon property.
            layer.iconImage(
                Expression.concat(
                    literal("wp-icon-"),
                    get("icon")
                )
            )
            // The source is stored before it is added to the style so that fetch callbacks can
            // find it. The invalidate that follows makes tiles be requested with the current
            // results.
            this.geometrySource = geometrySource
            SourceUtils.addSource(style, geometrySource)
            LayerUtils.addLayer(style, layer)
            invalidate()
        }
    }

    override fun registerMapInteractionHandler() {
        mapInteractionController.registerHandler(this)
    }

    /**
     * Removes only the first result with the feature's id and invalidates so its marker
     * disappears. Returns false when the id is null or no result matches.
     */
    override fun removeFeature(feature: Feature): Boolean {
        val id = feature.id() ?: return false

        val iterator = results.listIterator()
        while (iterator.hasNext()) {
            if (iterator.next().id == id) {
                iterator.remove()
                invalidate()
                return true
            }
        }
        return false
    }

    override fun saveFeature(feature: Feature): Boolean {
        // Only point features can become waypoints.
        if (feature.geometry() !is Point) return false
        val waypoint = Waypoint()
        feature.getStringProperty("icon")?.let { iconString ->
            waypoint.icon = WaypointIcon.fromEncodedString(iconString)
        }
        waypoint.location = GeometryUtil.locationFromPoint(feature.geometry() as Point)
        waypoint.name = feature.getStringProperty("name")
        waypoint.setTime(System.currentTimeMillis())
        waypoint.save(true, true)

        // Elevation is looked up only when the lookup reports it is available, and only after the
        // waypoint has been saved.
        if (elevationLookup.isAvailable) {
            elevationLookup.forWaypoint(waypoint)
        }

        // The saved result is taken off the map. The return value reflects only that removal, so
        // it is false when no result matches, even though the waypoint was saved.
        return removeFeature(feature)
    }

    override fun unregisterMapInteractionHandler() {
        mapInteractionController.unregisterHandler(this)
    }
}

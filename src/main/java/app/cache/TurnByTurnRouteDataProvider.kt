/*
 * Draws a route line for turn-by-turn guidance on the car screen. When routeId is set, tile
 * queries go to the base track provider, filtered to that route, and only that route's features
 * are claimed. When routeId is null, it builds two line features from directionData's trip legs: a
 * wider translucent halo and the main line. Their colors follow the car's dark or light mode. The
 * remaining members fix its ids, preference key and layer type.
 */
package app.cache

import androidx.car.app.CarContext
import app.linedraw.FeatureHandling
import app.search.LayerType
import app.sections.MapIcons
import app.sections.ViewUtils
import app.util3.LogSetup
import com.google.gson.JsonObject
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CanonicalTileID
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionData
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import org.slf4j.LoggerFactory

/**
 * DataProvider for generating turn-by-turn directions styled lines.
 */
class TurnByTurnRouteDataProvider : BaseTrackDataProvider() {
    /**
     * Read only when routeId is null; if it is also null, queryTile returns an empty list.
     */
    var directionData: TrackDirectionData? = null

    companion object {
        // Touches LogSetup so its static initialization runs first.
        init {
            LogSetup.loaded
        }

        private val LOGGER = LoggerFactory.getLogger(TurnByTurnRouteDataProvider::class.java)
    }

    /**
     * Chooses between the base-class tile path and the directionData path, and also feeds the type
     * filter and feature handling.
     */
    var routeId: Long? = null

    /**
     * Must be set before queryTile runs in directionData mode; reading it uninitialized throws
     * UninitializedPropertyAccessException.
     */
    lateinit var carContext: CarContext

    @Inject
    lateinit var mapStyleUtils: MapIcons

    override fun getPreferenceKey(): String {
        return routeType
    }

    override fun getPreferenceCategory(): String {
        return defaultName
    }

    override fun acceptsTrackType(trackType: String?): Boolean =
        "route".equals(trackType, ignoreCase = true)

    private val detailedLayerId = "turn-by-turn-route-data-provider-layer-detailed"
    override fun getDetailedLayerId(): String {
        return detailedLayerId
    }

    private val detailedSourceId = "turn-by-turn-route-data-provider-source-detailed"
    override fun getDetailedSourceId(): String {
        return detailedSourceId
    }

    override fun parseId(id: Feature?): Long? {
        return id?.id()?.toLongOrNull()
    }

    private val simplifiedSourceId = "turn-by-turn-route-data-provider-source-simplified"

    override fun getLineWidthScale(): Double = lineWidthFactor

    override fun getObjectType(): LayerType = layerType

    override fun getSimplifiedSourceId(): String {
        return simplifiedSourceId
    }

    /**
     * Example: routeId 42 gives "v.ttype == 'route' AND v._id == '42'"; a null routeId gives the
     * filter on ttype 'null'.
     */
    override fun getTypeFilter(): String {
        return routeId?.let {
            "v.ttype == 'route' AND v._id == '$it'"
        } ?: "v.ttype == 'null'"
    }

    override fun getLayerTypes(): Set<String> = layerTypes

    /**
     * Uses a non-empty "name" property, else the formatted unnamed-route string.
     */
    override fun getFeatureName(feature: Feature): String {
        return when {
            feature.hasProperty("name") -> {
                feature.getStringProperty("name")
                    ?.let { value -> if (value.isNotEmpty()) value else null }
            } else -> null
        } ?: app.getString(R.string.map_unnamed_object, app.getString(R.string.route))
    }

    /**
     * Keeps HANDLED only when the feature id, parsed as a Long, equals routeId. Every other
     * result, including other priorities from the base, becomes NOT_HANDLED.
     */
    override fun getFeatureHandling(feature: Feature): FeatureHandling =
        super.getFeatureHandling(feature)
            .let { priority ->
                if (priority == FeatureHandling.HANDLED && feature.id()?.toLongOrNull() == routeId) priority else FeatureHandling.NOT_HANDLED
            }

    private val simplifiedLayerId = "turn-by-turn-route-data-provider-layer-simplified"

    override fun getLayerId(): String {
        return simplifiedLayerId
    }

    /**
     * With no routeId, the route comes from directionData, and each tile gets the whole line
     * tagged with that tile's bounding box.
     */
    override fun queryTile(tileId: CanonicalTileID): List<Feature> =
        if (routeId != null) {
            super.queryTile(tileId)
        } else {
            directionData?.let { directionData ->
                tileUtil.tileBounds(
                    tileId.x,
                    tileId.y,
                    tileId.z
                ).let { bounds ->
                    val north = bounds[3] * 1E6
                    val south = bounds[1] * 1E6
                    val east = bounds[2] * 1E6
                    val west = bounds[0] * 1E6

                    val boundingBox = BoundingBox.fromLngLats(
                        min(west, east),
                        min(south, north),
                        max(west, east),
                        max(south, north)
                    )

                    // Joins the shape points of all legs in order into one continuous line.
                    mutableListOf<Point>().let { points ->
                        val legs = directionData.trip.legs
                        for (i in legs.indices) {
                            points.addAll(legs[i].shapePoints.toList())
                        }

                        val geometry = LineString.fromLngLats(points)
                        val properties = JsonObject().apply {
                            addProperty("color", if (carContext.isDarkMode()) ViewUtils.getColorHex(R.color.auto_turn_by_turn_line_color_dark) else ViewUtils.getColorHex(R.color.auto_turn_by_turn_line_color))
                            addProperty("line-width", mapStyleUtils.strokeScale * 40.0)
                        }

                        val targetFeature = Feature.fromGeometry(geometry, properties, "tbt-direction-data-feature", boundingBox)


                        val geometry2 = LineString.fromLngLats(points)
                        val properties2 = JsonObject().apply {
                            addProperty(
                                "color",
                                if (carContext.isDarkMode()) ViewUtils.getColorHex(R.color.auto_turn_by_turn_line_halo_color_dark) else ViewUtils.getColorHex(
                                    R.color.auto_turn_by_turn_line_halo_color
                                )
                            )
                            // The halo is 1.6 times wider at opacity 0.4. Example: strokeScale 0.1
                            // gives a main width of 4.0 and a halo width of 6.4.
                            addProperty("line-width", mapStyleUtils.strokeScale * 40.0 * 1.6)
                            addProperty("line-opacity", 0.4)
                        }

                        val targetFeature2 = Feature.fromGeometry(
                            geometry2,
                            properties2,
                            "tbt-direction-data-feature",
                            boundingBox)

                        // The halo is listed first and the main line second; both carry the same
                        // feature id and bounding box.
                        arrayListOf(targetFeature2, targetFeature)
                    }
                }
            } ?: mutableListOf()
        }

    private val layerTypes = emptySet<String>()
    private val layerType = LayerType.ROUTES
    private val defaultName = ""
    private val routeType = "turn_by_turn_route"
    /**
     * Returned by getLineWidthScale for the base provider's line width.
     */
    private val lineWidthFactor = 3.0
}

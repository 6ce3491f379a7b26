/*
 * Draws the route line for turn-by-turn navigation in one of two modes chosen by routingTrackId.
 * With an id, the base provider loads the stored route through the filter built here. Without an
 * id, getFeaturesForTileId builds a halo line and a main line in memory from trackDirectionData.
 * Callers must set the field for the mode they want before tiles are requested. carContext and
 * mapStyleUtils are injected lateinit fields, so injection must happen before the in-memory path
 * runs. interactionLayerIds is empty, so no layer of this provider is listed for interaction.
 */
package com.dalsatix.mapbox.dataproviders

import androidx.car.app.CarContext
import com.google.gson.JsonObject
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CanonicalTileID
import com.dalsatix.R
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.directions.TrackDirectionLeg
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.search.MarkerCategoryType
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

class TurnByTurnRouteDataProvider : AbstractTrackDataProvider() {
    companion object {
        private val LOGGER = LogUtil.getLogger(TurnByTurnRouteDataProvider::class.java)
    }

    override val detailedSourceId: String =
        "turn-by-turn-route-data-provider-source" + AbstractTrackDataProvider.DETAILED_SUFFIX

    override val detailedLayerId: String =
        "turn-by-turn-route-data-provider-layer" + AbstractTrackDataProvider.DETAILED_SUFFIX

    override val simplifiedSourceId: String =
        "turn-by-turn-route-data-provider-source" + AbstractTrackDataProvider.SIMPLIFIED_SUFFIX

    override val simplifiedLayerId: String =
        "turn-by-turn-route-data-provider-layer" + AbstractTrackDataProvider.SIMPLIFIED_SUFFIX

    override val styleSourceId: String = "turn-by-turn-route-data-provider-source"
    override val baseLayerId: String = simplifiedLayerId

    override val interactionLayerIds: Set<String> = setOf()
    override val markerCategoryType: MarkerCategoryType = MarkerCategoryType.ROUTES

    override var lineWidthMultiplier: Double = 3.0

    override val preferenceEnabledKey: String = ""
    override val analyticsName: String = "turn_by_turn_route"

    /**
     * A non-null value selects stored-route mode in both getTrackTypeFilter and
     * getFeaturesForTileId, and it is also the only id that canHandleFeature accepts.
     */
    var routingTrackId: Long? = null
    /**
     * This field is read only while routingTrackId is null. The shape points of all its legs are
     * joined into one line.
     */
    var trackDirectionData: TrackDirectionData? = null

    @Inject
    lateinit var carContext: CarContext

    @Inject
    lateinit var mapStyleUtils: MapStyleUtils

    /**
     * With an id of 42, for example, the filter becomes "<col> == 'route' AND v._id == '42'", so
     * the enclosing query must expose the alias v. Without an id, the column is compared to the
     * text 'null'.
     */
    override fun getTrackTypeFilter(typeColumn: String?): String {
        routingTrackId?.let {
            return "$typeColumn == 'route' AND v._id == '${it}'"
        }
        return "$typeColumn == 'null'"
    }

    /**
     * The base result must be exactly HANDLED, so HANDLED_HIGH_PRIORITY fails this test. The
     * feature must also have a "track-type" of "route" and a numeric id equal to routingTrackId.
     */
    override fun canHandleFeature(feature: Feature): MapInteractionHandler.FeatureHandlingType {
        if (super.canHandleFeature(feature) == MapInteractionHandler.FeatureHandlingType.HANDLED && feature.hasProperty(
                "track-type"
            ) && feature.getStringProperty("track-type") == "route"
        ) {
            if (feature.id()?.toLongOrNull() == routingTrackId) return MapInteractionHandler.FeatureHandlingType.HANDLED
        }
        return MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
    }

    override fun getFeatureId(feature: Feature?): Long? = feature?.id()?.toLongOrNull()

    override fun getFeatureName(feature: Feature): String {
        if (feature.hasProperty("name")) {
            val name = feature.getStringProperty("name")
            if (!name.isNullOrEmpty()) {
                return name
            }
        }
        return app.getString(R.string.map_unnamed_object, app.getString(R.string.route))
    }

    override fun getFeaturesForTileId(tileId: CanonicalTileID): List<Feature> {
        if (routingTrackId != null) {
            return super.getFeaturesForTileId(tileId)
        } else {
            val rows = trackDirectionData?.let {
                // tileBounds is destructured as left, bottom, right, top. The values are scaled by
                // 1E6, and min/max order the corners, so the box stays valid even if a pair
                // arrives reversed.
                val (left, bottom, right, top) = tileUtil.tileBounds(tileId.x, tileId.y, tileId.z.toInt())
                val v1 = top * 1E6
                val v0 = bottom * 1E6
                val v2 = right * 1E6
                val v3 = left * 1E6
                val boundingBoxFeature = BoundingBox.fromLngLats(
                    min(v3, v2), min(v0, v1), max(v3, v2), max(v0, v1)
                )
                val trackFeatures = mutableListOf<Feature>()
                val fullTripPoints = mutableListOf<Point>()
                // The legs are concatenated in their list order into a single point list, so the
                // whole trip becomes one LineString rather than one feature per leg.
                for (leg: TrackDirectionLeg in it.trip.legs) {
                    fullTripPoints.addAll(leg.shapePoints.toList())
                }
                val trackLine = LineString.fromLngLats(fullTripPoints)
                val trackProperties = JsonObject()
                trackProperties.addProperty(
                    "color",
                    if (carContext.isDarkMode) UIUtils.getColorString(R.color.auto_turn_by_turn_line_color_dark) else UIUtils.getColorString(
                        R.color.auto_turn_by_turn_line_color
                    )
                )
                // With a track width of 2, the main line is 80 wide and the halo is 2 × 40 × 1.6 =
                // 128.
                trackProperties.addProperty("line-width", mapStyleUtils.getTrackWidth() * 40)
                val pairedFeature: Feature = Feature.fromGeometry(
                    trackLine, trackProperties, "tbt-direction-data-feature", boundingBoxFeature
                )

                // Add the track line again, with a wide line weight to provide a halo behind the actual line
                val trackLineSelected = LineString.fromLngLats(fullTripPoints)
                val highlightProperties = JsonObject()
                highlightProperties.addProperty(
                    "color",
                    if (carContext.isDarkMode) UIUtils.getColorString(R.color.auto_turn_by_turn_line_halo_color_dark) else UIUtils.getColorString(
                        R.color.auto_turn_by_turn_line_halo_color
                    )
                )
                highlightProperties.addProperty("line-width", mapStyleUtils.getTrackWidth() * 40 * 1.6)
                highlightProperties.addProperty("line-opacity", 0.4)
                // The halo and the main line share the same id and bounding box; they are told
                // apart only by their properties.
                val pairedFeatureSelected = Feature.fromGeometry(
                    trackLineSelected,
                    highlightProperties,
                    "tbt-direction-data-feature",
                    boundingBoxFeature
                )
                // Order matters here: the halo is placed in the list before the main line.
                trackFeatures.add(pairedFeatureSelected)
                trackFeatures.add(pairedFeature)
                trackFeatures
            } ?: mutableListOf()

            return rows
        }
    }
}

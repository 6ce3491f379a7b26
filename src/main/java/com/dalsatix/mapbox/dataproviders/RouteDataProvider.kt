/*
 * Configures the shared track provider for routes: route-specific layer and source ids, a settings
 * key that carries the map context's prefix, and a filter that selects rows whose track type
 * column is 'route'. A tapped feature is claimed only when the parent accepts it and its
 * "track-type" property is "route".
 */
package com.dalsatix.mapbox.dataproviders

import com.mapbox.geojson.Feature
import com.dalsatix.R
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.search.MarkerCategoryType
import com.dalsatix.locations.Track

class RouteDataProvider : AbstractTrackDataProvider() {
    /**
     * Detailed and simplified layers and sources share one base name and differ only by suffix.
     */
    override val detailedLayerId: String =
        "route-data-provider-layer" +
            DETAILED_SUFFIX
    override val detailedSourceId: String =
        "route-data-provider-source" +
            DETAILED_SUFFIX
    override val simplifiedLayerId: String =
        "route-data-provider-layer" +
            SIMPLIFIED_SUFFIX
    override val simplifiedSourceId: String =
        "route-data-provider-source" +
            SIMPLIFIED_SUFFIX
    /**
     * As a getter, the prefix is read from mapContext on every access rather than once.
     */
    override val preferenceEnabledKey: String
        get() = mapContext.settingsPrefix + "route-data-provider.enabled"
    override val styleSourceId: String = "route-data-provider-source"
    override val baseLayerId: String = simplifiedLayerId
    override val interactionLayerIds: Set<String> = setOf(simplifiedLayerId, detailedLayerId)
    override val markerCategoryType: MarkerCategoryType = MarkerCategoryType.ROUTES
    override val analyticsName: String = "routes"

    /**
     * A missing or non-numeric feature id gives null.
     */
    override fun getFeatureId(feature: Feature?): Long? = feature?.id()?.toLongOrNull()

    override fun getFeatureName(feature: Feature): String {
        if (feature.hasProperty(Track.PROPERTY_NAME)) {
            val name = feature.getStringProperty(Track.PROPERTY_NAME)
            if (!name.isNullOrEmpty()) {
                return name
            }
        }
        return app.getString(R.string.map_unnamed_object, app.getString(R.string.route))
    }

    /**
     * For example, a column named "type" yields the filter "type == 'route'".
     */
    override fun getTrackTypeFilter(trackTypeColumn: String?): String = trackTypeColumn + " == 'route'"

    override fun canHandleFeature(feature: Feature): MapInteractionHandler.FeatureHandlingType {
        val parentType = super.canHandleFeature(feature)
        if (parentType == MapInteractionHandler.FeatureHandlingType.NOT_HANDLED) {
            return MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
        }
        // Even when the parent accepts the feature, features of other track types are rejected
        // here.
        if (!feature.hasProperty("track-type") ||
            feature.getStringProperty("track-type") != "route"
        ) {
            return MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
        }
        return MapInteractionHandler.FeatureHandlingType.HANDLED_HIGH_PRIORITY
    }
}

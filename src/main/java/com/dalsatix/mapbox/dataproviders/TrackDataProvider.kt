/*
 * Supplies map features for plain tracks on top of AbstractTrackDataProvider, which does the
 * loading and rendering; this class only fixes its source and layer ids, its filter and its
 * per-feature decisions. The filter string picks stored rows whose type is missing, empty or
 * 'track'. canHandleFeature then claims only features that the base class accepts and that still
 * look like a plain, inactive track.
 */
package com.dalsatix.mapbox.dataproviders

import com.mapbox.geojson.Feature
import com.dalsatix.R
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.search.MarkerCategoryType

class TrackDataProvider : AbstractTrackDataProvider() {

    companion object {}

    override val detailedSourceId: String =
        "track-data-provider-source" + AbstractTrackDataProvider.DETAILED_SUFFIX

    override val detailedLayerId: String =
        "track-data-provider-layer" + AbstractTrackDataProvider.DETAILED_SUFFIX

    override val simplifiedSourceId: String =
        "track-data-provider-source" + AbstractTrackDataProvider.SIMPLIFIED_SUFFIX

    override val simplifiedLayerId: String =
        "track-data-provider-layer" + AbstractTrackDataProvider.SIMPLIFIED_SUFFIX

    override val styleSourceId: String = "track-data-provider-source"
    /**
     * The base layer is the simplified layer, so interaction covers both the simplified and the
     * detailed layers.
     */
    override val baseLayerId: String = simplifiedLayerId

    override val interactionLayerIds: Set<String> =
        setOf(baseLayerId, detailedLayerId)

    override val markerCategoryType: MarkerCategoryType = MarkerCategoryType.TRACKS

    override val analyticsName: String = "tracks"

    /**
     * The result is HANDLED_HIGH_PRIORITY only when the base class accepts the feature,
     * "track-type" is present and empty, and "active" is absent. Every other case returns
     * NOT_HANDLED, including features the base class accepted: a "track-type" of "route", or any
     * feature carrying "active", is rejected.
     */
    override fun canHandleFeature(feature: Feature): MapInteractionHandler.FeatureHandlingType {
        val handlingType = super.canHandleFeature(feature)
        if (handlingType != MapInteractionHandler.FeatureHandlingType.NOT_HANDLED) {
            // Plain tracks have an empty track type and are not the active track
            if (
                feature.hasProperty("track-type") &&
                feature.getStringProperty("track-type")
                    .isEmpty() && !feature.hasProperty("active")
            ) {
                return MapInteractionHandler.FeatureHandlingType.HANDLED_HIGH_PRIORITY
            }
        }
        return MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
    }

    /**
     * A null feature, a missing id or a non-numeric id such as "abc" all give null.
     */
    override fun getFeatureId(feature: Feature?): Long? {
        return feature?.id()?.toLongOrNull()
    }

    override fun getFeatureName(feature: Feature): String {
        if (feature.hasProperty("name")) {
            val name = feature.getStringProperty("name")
            if (!name.isNullOrEmpty()) return name
        }
        // An absent, null or empty name falls back to the localized unnamed-object text, formatted
        // with the word for track.
        return app.getString(R.string.map_unnamed_object, app.getString(R.string.track))
    }

    override val preferenceEnabledKey: String
        get() = "${mapContext.settingsPrefix}track-data-provider.enabled"

    /**
     * coalesce turns a NULL type into '', so untyped rows and 'track' rows both match; typeColumn
     * is inserted into the text verbatim.
     */
    override fun getTrackTypeFilter(typeColumn: String?): String {
        return "coalesce($typeColumn, '') IN ('', 'track')"
    }
}

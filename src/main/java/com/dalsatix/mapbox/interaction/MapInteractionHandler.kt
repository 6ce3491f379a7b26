package com.dalsatix.mapbox.interaction

import com.mapbox.geojson.Feature

interface MapInteractionHandler {
    /**
     * A human readable name of the [feature], or null if there is none.
     */
    fun getFeatureName(feature: Feature): String?

    /**
     * Custom app element drawer item templates, if no implementations are available, this is not
     * required so just return null.
     */
    fun getDetailsTemplates(): Map<String, FeatureDetailsTemplate>?

    /**
     * All of the layer IDs that this handler is responsible for; the [MapInteractionController]
     * queries these layers when the map is tapped.
     */
    val interactionLayerIds: Set<String>

    /**
     * Returns how this handler handles the [feature], or [FeatureHandlingType.NOT_HANDLED] if it
     * can't handle it.
     */
    fun canHandleFeature(feature: Feature): FeatureHandlingType

    /**
     * Tells the controller what to do with a tapped feature. Within a tap, a cluster stops all
     * other handling, and a lone high-priority feature opens its details directly.
     */
    enum class FeatureHandlingType {
        NOT_HANDLED,
        HANDLED,
        HANDLED_AS_CLUSTER,
        HANDLED_HIGH_PRIORITY
    }

    /**
     * The result is shown in details or the drawer; a null result is left out of the drawer.
     */
    suspend fun convertFeature(feature: Feature): Any?
}

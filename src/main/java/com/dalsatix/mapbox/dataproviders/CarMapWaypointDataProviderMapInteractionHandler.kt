/*
 * A waypoint interaction handler for the car map that opts out of all interaction: it lists no
 * layers, handles no feature, converts every feature to null and treats registration as a no-op.
 */
package com.dalsatix.mapbox.dataproviders

import com.mapbox.geojson.Feature
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.interaction.MapInteractionHandler.FeatureHandlingType
import javax.inject.Inject

class CarMapWaypointDataProviderMapInteractionHandler @Inject constructor() :
    WaypointDataProviderMapInteractionHandler {
    override fun getDetailsTemplates(): Map<String, FeatureDetailsTemplate>? = null

    /**
     * Never shown, since no feature is ever handled.
     */
    override fun getFeatureName(feature: Feature): String = ""

    override fun canHandleFeature(feature: Feature): FeatureHandlingType =
        FeatureHandlingType.NOT_HANDLED

    override val interactionLayerIds: Set<String> = emptySet()

    override suspend fun convertFeature(feature: Feature): Any? = null

    override fun registerMapInteractionHandler() {}

    override fun unregisterMapInteractionHandler() {}
}

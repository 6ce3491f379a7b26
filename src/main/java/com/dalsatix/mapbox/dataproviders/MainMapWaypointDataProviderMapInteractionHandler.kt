/*
 * Classifies map features and turns a selected waypoint feature into its waypoint object.
 * canHandleFeature sorts features by their "object-type" property. convertFeature resolves a
 * feature to an element model, trying the optional temporary repository first and then the
 * locations provider. getFeatureName supplies a display label. The register and unregister methods
 * add and remove this handler on the injected controller, and the lateinit fields must be injected
 * before any method that reads them runs.
 */
package com.dalsatix.mapbox.dataproviders

import com.mapbox.geojson.Feature
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elements.ElementType
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository
import javax.inject.Inject

/**
 * When the repository is null, convertFeature skips the temporary-item lookup.
 */
class MainMapWaypointDataProviderMapInteractionHandler(val temporaryMapItemRepository: TemporaryMapItemRepository?) : WaypointDataProviderMapInteractionHandler {
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var mainMapProvider: MainMapProvider

    @Inject
    lateinit var mapInteractionController: MapInteractionController

    override fun canHandleFeature(feature: Feature): MapInteractionHandler.FeatureHandlingType {
        val objectTypeKey = if(feature.hasProperty("object-type")) {
            feature.getStringProperty("object-type")
        } else {
            null
        }
        if("waypoint-cluster" == objectTypeKey) {
            return MapInteractionHandler.FeatureHandlingType.HANDLED_AS_CLUSTER
        }
        // Any other value, including a missing property (null), is not handled.
        if("waypoint" != objectTypeKey) return MapInteractionHandler.FeatureHandlingType.NOT_HANDLED

        val pointId = feature.id()
        // A waypoint feature with a null or empty id has nothing to resolve, so it is rejected.
        return if (pointId?.isNotEmpty() == true) {
            MapInteractionHandler.FeatureHandlingType.HANDLED_HIGH_PRIORITY
        } else {
            MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
        }
    }

    override suspend fun convertFeature(feature: Feature): Any? {
        // This comparison ignores case, unlike the exact match in canHandleFeature.
        if("waypoint-cluster".equals(feature.getStringProperty("object-type"), true)) return null

        val elementType = feature.getStringProperty("element-type")?.let {
            try {
                // An unknown name throws IllegalArgumentException, which becomes null and skips
                // the temporary lookup.
                ElementType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

        if (elementType != null) { // Prefer a temporary map item with this element model id
            val elementId = feature.id()?.toLongOrNull()
            if(elementId != null) {
                temporaryMapItemRepository?.getMapObjectByElementModelId(elementId, elementType)?.let {
                    return it.elementModel
                }
            }
        }

        // Unlike toLongOrNull above, toLong throws NumberFormatException for a non-numeric id such
        // as "wp-3". A missing or empty id returns null.
        val objectId = feature.id()?.takeIf { it.isNotEmpty() }?.toLong() ?: return null
        return locationsProviderUtils.getWaypoint(objectId)
    }

    override fun getDetailsTemplates(): Map<String, FeatureDetailsTemplate>? = null

    override fun getFeatureName(feature: Feature): String {
        if (feature.hasProperty("name")) {
            val name = feature.getStringProperty("name")
            if (name?.isNotEmpty() == true) {
                return name
            }
        }
        // Used when "name" is missing or empty; the waypoint label is passed as the format
        // argument of the unnamed-object string.
        return app.getString(R.string.map_unnamed_object, app.getString(R.string.waypoint))
    }

    override val interactionLayerIds: Set<String> = setOf("waypoint-data-provider-layer")

    override fun registerMapInteractionHandler() {
        mapInteractionController.registerHandler(this)
    }

    override fun unregisterMapInteractionHandler() {
        mapInteractionController.unregisterHandler(this)
    }
}

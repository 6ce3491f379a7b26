package com.dalsatix.mapbox.interaction

import com.mapbox.geojson.Feature
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.elements.models.WaypointElementModel
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint

/**
 * Determines if and how the single provided feature can be converted to an element model
 */
suspend fun MapInteractionController.convertFeature(feature: Feature): ElementModel? {
    // Handlers are tried in list order, and the first one that yields a supported model wins, so
    // list order sets priority.
    for (handler in interactionHandlers) {
        if (handler.canHandleFeature(feature) != MapInteractionHandler.FeatureHandlingType.NOT_HANDLED) {
            // Results of any other type are skipped and the next handler is tried
            handler.convertFeature(feature)?.let { model ->
                when (model) {
                    is ElementModel -> return model
                    is Waypoint -> return WaypointElementModel(model)
                    is Track -> return TrackElementModel(model)
                }
            }
        }
    }
    // Also reached when every accepting handler returned null or an unsupported type.
    return null
}

package com.dalsatix.activities;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.FeaturesNavGraphDirections;
import com.dalsatix.elements.models.ElementModel;

/**
 * Forwards to the shared FeaturesListGraphDirections actions, so this screen reaches the same
 * destinations as the rest of that graph.
 */
public class RouteStatsDirections {
    @NonNull
    public static NavDirections actionFeaturesList() {
        return FeaturesNavGraphDirections.actionFeaturesList();
    }

    @NonNull
    public static FeaturesNavGraphDirections.ActionFeatureDetails actionFeatureDetails(@NonNull ElementModel elementModel) {
        return FeaturesNavGraphDirections.actionFeatureDetails(elementModel);
    }
}

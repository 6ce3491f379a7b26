package com.dalsatix.activities;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.FeaturesListGraphDirections;
import com.dalsatix.elements.models.ElementModel;

/**
 * Forwards to the shared FeaturesListGraphDirections actions, so this screen reaches the same
 * destinations as the rest of that graph.
 */
public class TrackStatsDirections {
    @NonNull
    public static NavDirections actionFeaturesList() {
        return FeaturesListGraphDirections.actionFeaturesList();
    }

    @NonNull
    public static FeaturesListGraphDirections.ActionFeatureDetails actionFeatureDetails(@NonNull ElementModel elementModel) {
        return FeaturesListGraphDirections.actionFeatureDetails(elementModel);
    }
}

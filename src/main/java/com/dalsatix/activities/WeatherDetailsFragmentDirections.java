/*
 * Exposes the shared graph's list and details actions for this screen by passing straight through
 * to FeaturesNavGraphDirections, so navigating from weather details reaches the same destinations.
 */
package com.dalsatix.activities;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.FeaturesNavGraphDirections;
import com.dalsatix.elements.models.ElementModel;

public class WeatherDetailsFragmentDirections {
  @NonNull
  public static NavDirections actionFeaturesList() {
    return FeaturesNavGraphDirections.actionFeaturesList();
  }

  @NonNull
  public static FeaturesNavGraphDirections.ActionFeatureDetails actionFeatureDetails(@NonNull ElementModel element) {
    return FeaturesNavGraphDirections.actionFeatureDetails(element);
  }
}

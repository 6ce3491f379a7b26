/*
 * Offers one navigation action, passing its three nullable strings unchanged and in order to
 * TripNavGraphDirections.navigateToActivitiesMenu and returning the result.
 */
package com.dalsatix.activities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.TripNavGraphDirections;

public class TripComputerDirections {
  @NonNull
  public static TripNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(
      @Nullable String activitiesFilter, @Nullable String sortMode, @Nullable String objectType) {
    return TripNavGraphDirections.navigateToActivitiesMenu(activitiesFilter, sortMode, objectType);
  }
}

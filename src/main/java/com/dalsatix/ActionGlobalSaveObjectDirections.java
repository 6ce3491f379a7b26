/*
 * Exposes one factory that forwards the three labels, nulls included, to TripNavGraphDirections
 * and returns its activities-menu directions unchanged.
 */
package com.dalsatix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionGlobalSaveObjectDirections {
  @NonNull
  public static TripNavGraphDirections.NavigateToActivitiesMenu navigateToActivitiesMenu(@Nullable String profileLabel,
      @Nullable String photoLabel, @Nullable String statsLabel) {
    return TripNavGraphDirections.navigateToActivitiesMenu(profileLabel, photoLabel, statsLabel);
  }
}

/*
 * Lists the navigation actions reachable from the element stats screen, each a static method that
 * forwards to the method of the same name on SearchNavGraphDirections. The three element actions
 * pass the caller's ElementModel through unchanged. The saved-switcher, track-stats and search
 * actions take no argument and return a plain NavDirections, and no state is kept between calls.
 */
package com.dalsatix.elementpages.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.SearchNavGraphDirections;
import com.dalsatix.elements.models.ElementModel;

public class ElementStatsFragmentDirections {
  @NonNull
  public static SearchNavGraphDirections.ActionElementPage actionElementPage(@NonNull ElementModel elementModel) {
    return SearchNavGraphDirections.actionElementPage(elementModel);
  }

  @NonNull
  public static SearchNavGraphDirections.ActionElementStats actionElementStats(@NonNull ElementModel elementModel) {
    return SearchNavGraphDirections.actionElementStats(elementModel);
  }

  @NonNull
  public static SearchNavGraphDirections.ActionGlobalElementPage actionGlobalElementPage(
      @NonNull ElementModel elementModel) {
    return SearchNavGraphDirections.actionGlobalElementPage(elementModel);
  }

  @NonNull
  public static NavDirections actionGlobalNavigateToSavedSwitcher() {
    return SearchNavGraphDirections.actionGlobalNavigateToSavedSwitcher();
  }

  @NonNull
  public static NavDirections actionGlobalNavigateToTrackStats() {
    return SearchNavGraphDirections.actionGlobalNavigateToTrackStats();
  }

  @NonNull
  public static NavDirections actionSearchForTerm() {
    return SearchNavGraphDirections.actionSearchForTerm();
  }
}

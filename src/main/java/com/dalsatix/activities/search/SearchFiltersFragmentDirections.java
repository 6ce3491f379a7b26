/*
 * Navigation actions for the search filters screen, each forwarding unchanged to
 * SearchNavGraphDirections, so action ids and ElementModel argument handling come from the
 * graph-wide actions; this class defines no actions of its own.
 */
package com.dalsatix.activities.search;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.SearchNavGraphDirections;
import com.dalsatix.elements.models.ElementModel;

public class SearchFiltersFragmentDirections {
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

  /**
   * The element is passed through as given; any null check happens inside
   * SearchNavGraphDirections.
   */
  @NonNull
  public static SearchNavGraphDirections.ActionElementStats actionElementStats(@NonNull ElementModel element) {
    return SearchNavGraphDirections.actionElementStats(element);
  }

  @NonNull
  public static SearchNavGraphDirections.ActionElementPage actionElementPage(@NonNull ElementModel element) {
    return SearchNavGraphDirections.actionElementPage(element);
  }

  @NonNull
  public static SearchNavGraphDirections.ActionGlobalElementPage actionGlobalElementPage(@NonNull ElementModel element) {
    return SearchNavGraphDirections.actionGlobalElementPage(element);
  }
}

/*
 * Provides two navigation actions, to an element's page and to its stats, each made by passing the
 * ElementModel to the matching TabSearchDirections factory.
 */
package com.dalsatix;

import androidx.annotation.NonNull;

import com.dalsatix.elements.models.ElementModel;

public class NavigateToSavedSwitcherDirections {
  @NonNull
  public static TabSearchDirections.ActionGlobalElementPage actionGlobalElementPage(@NonNull ElementModel element) {
    return TabSearchDirections.actionGlobalElementPage(element);
  }

  @NonNull
  public static TabSearchDirections.ActionGlobalElementStats actionGlobalElementStats(@NonNull ElementModel element) {
    return TabSearchDirections.actionGlobalElementStats(element);
  }
}

/*
 * Hilt entry point installed in FragmentComponent; its single method takes a
 * MapPresetSearchResultsFragment and injects that fragment's fields.
 */
package com.dalsatix.activities.mapmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapPresetSearchResultsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapPresetSearchResultsFragment_GeneratedInjector {
  void injectMapPresetSearchResultsFragment(
      MapPresetSearchResultsFragment mapPresetSearchResultsFragment);
}

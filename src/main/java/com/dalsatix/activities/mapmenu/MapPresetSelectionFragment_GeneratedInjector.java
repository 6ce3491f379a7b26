/*
 * Hilt entry point installed in FragmentComponent; its single method injects the fields of a
 * MapPresetSelectionFragment.
 */
package com.dalsatix.activities.mapmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapPresetSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapPresetSelectionFragment_GeneratedInjector {
  void injectMapPresetSelectionFragment(MapPresetSelectionFragment mapPresetSelectionFragment);
}

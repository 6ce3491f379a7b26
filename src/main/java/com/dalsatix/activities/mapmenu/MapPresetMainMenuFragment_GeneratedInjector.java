/*
 * Declares the Hilt entry point, installed in the fragment component, whose
 * injectMapPresetMainMenuFragment method fills MapPresetMainMenuFragment's injected fields.
 */
package com.dalsatix.activities.mapmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapPresetMainMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapPresetMainMenuFragment_GeneratedInjector {
  void injectMapPresetMainMenuFragment(MapPresetMainMenuFragment mapPresetMainMenuFragment);
}

/*
 * Declares the Hilt entry point, installed in the fragment component, through which the component
 * fills MapPresetLayerDetailsFragment's injected members via injectMapPresetLayerDetailsFragment.
 */
package com.dalsatix.activities.mapmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapPresetLayerDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapPresetLayerDetailsFragment_GeneratedInjector {
  void injectMapPresetLayerDetailsFragment(MapPresetLayerDetailsFragment mapPresetLayerDetailsFragment);
}

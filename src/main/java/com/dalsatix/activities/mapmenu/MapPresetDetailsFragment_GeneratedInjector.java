/*
 * Hilt entry point, installed in the fragment component, through which MapPresetDetailsFragment
 * receives its member injection by way of injectMapPresetDetailsFragment.
 */
package com.dalsatix.activities.mapmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapPresetDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapPresetDetailsFragment_GeneratedInjector {
  void injectMapPresetDetailsFragment(MapPresetDetailsFragment mapPresetDetailsFragment);
}

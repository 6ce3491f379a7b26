/*
 * Declares the Hilt entry point, installed in FragmentComponent, whose
 * injectPreferenceOfflineRoutingFragment method the component implements to fill a
 * PreferenceOfflineRoutingFragment's injected fields.
 */
package com.dalsatix.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreferenceOfflineRoutingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreferenceOfflineRoutingFragment_GeneratedInjector {
  void injectPreferenceOfflineRoutingFragment(
      PreferenceOfflineRoutingFragment preferenceOfflineRoutingFragment);
}

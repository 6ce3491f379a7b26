/*
 * Declares the Hilt entry point in FragmentComponent that the component implements to inject a
 * PreferenceMapControlFragment's fields through injectPreferenceMapControlFragment.
 */
package com.dalsatix.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreferenceMapControlFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreferenceMapControlFragment_GeneratedInjector {
  void injectPreferenceMapControlFragment(PreferenceMapControlFragment preferenceMapControlFragment);
}

/*
 * Hilt entry point installed in FragmentComponent; a component implementing it fills the injected
 * members of the PreferenceStorageFragment passed to its one method.
 */
package com.dalsatix.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreferenceStorageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreferenceStorageFragment_GeneratedInjector {
  void injectPreferenceStorageFragment(
      PreferenceStorageFragment preferenceStorageFragment);
}

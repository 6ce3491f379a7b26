/*
 * Hilt entry point installed in FragmentComponent; a component implementing it fills the injected
 * members of the PreferencePrivacyFragment passed to its one method.
 */
package com.dalsatix.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreferencePrivacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreferencePrivacyFragment_GeneratedInjector {
  void injectPreferencePrivacyFragment(
      PreferencePrivacyFragment preferencePrivacyFragment);
}

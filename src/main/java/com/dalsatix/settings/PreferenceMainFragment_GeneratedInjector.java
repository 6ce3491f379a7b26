/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which a
 * PreferenceMainFragment has its fields injected. The component supplies the implementation of
 * injectPreferenceMainFragment.
 */
package com.dalsatix.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreferenceMainFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreferenceMainFragment_GeneratedInjector {
  void injectPreferenceMainFragment(PreferenceMainFragment preferenceMainFragment);
}

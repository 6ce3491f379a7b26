package com.dalsatix.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An entry point created automatically when generating the application's
 * dependency container.
 */
@OriginatingElement(
    topLevelClass = PreferenceLabsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface PreferenceLabsFragment_GeneratedInjector {
  /**
   * Injects the dependencies of PreferenceLabsFragment.
   */
  void injectPreferenceLabsFragment(PreferenceLabsFragment preferenceLabsFragment);
}

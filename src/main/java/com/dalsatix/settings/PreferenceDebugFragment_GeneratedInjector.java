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
    topLevelClass = PreferenceDebugFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface PreferenceDebugFragment_GeneratedInjector {
  /**
   * Injects the dependencies of PreferenceDebugFragment.
   */
  void injectPreferenceDebugFragment(PreferenceDebugFragment preferenceDebugFragment);
}

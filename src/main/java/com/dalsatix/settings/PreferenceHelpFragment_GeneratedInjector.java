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
    topLevelClass = PreferenceHelpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface PreferenceHelpFragment_GeneratedInjector {
  /**
   * Injects the dependencies of PreferenceHelpFragment.
   */
  void injectPreferenceHelpFragment(PreferenceHelpFragment preferenceHelpFragment);
}

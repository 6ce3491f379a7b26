/*
 * Declares, for Hilt's fragment component, the entry point through which an already existing
 * WeatherDetailsFragment gets its injected fields set.
 */
package com.dalsatix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WeatherDetailsFragment.class
)
public interface WeatherDetailsFragment_GeneratedInjector {
  void injectWeatherDetailsFragment(WeatherDetailsFragment weatherDetailsFragment);
}

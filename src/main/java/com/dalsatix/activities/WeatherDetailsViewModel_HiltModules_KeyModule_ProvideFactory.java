/*
 * Supplies the view model's key string from KeyModule.provide through a Dagger factory that has no
 * dependencies, so one shared instance serves every request.
 */
package com.dalsatix.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeatherDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WeatherDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null return from KeyModule.provide before the value enters the key set.
    return Preconditions.checkNotNullFromProvides(WeatherDetailsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays creating INSTANCE until create first runs, and JVM class
  // initialization makes that creation happen only once.
  private static final class InstanceHolder {
    static final WeatherDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Builds WeatherSummaryElementRowDefinition objects from the application object and a
 * WeatherController, in the same way as the weather group factory. get() resolves both providers
 * in order and newInstance calls the constructor.
 */
package com.dalsatix.elementpages.rowdefinitions;

import com.dalsatix.MapApplication;
import com.dalsatix.weather.WeatherController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * View-model scope is recorded here but not enforced, since every get() call creates a new summary
 * definition.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeatherSummaryElementRowDefinition_Factory implements Factory<WeatherSummaryElementRowDefinition> {
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  public WeatherSummaryElementRowDefinition_Factory(Provider<MapApplication> mapApplicationProvider,
      Provider<WeatherController> weatherControllerProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.weatherControllerProvider = weatherControllerProvider;
  }

  @Override
  public WeatherSummaryElementRowDefinition get() {
    // Both providers are asked on every call, so whether summaries share one WeatherController is
    // decided by that provider.
    return newInstance(mapApplicationProvider.get(), weatherControllerProvider.get());
  }

  public static WeatherSummaryElementRowDefinition_Factory create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<WeatherController> weatherControllerProvider) {
    return new WeatherSummaryElementRowDefinition_Factory(mapApplicationProvider, weatherControllerProvider);
  }

  // This method only forwards both arguments unchanged to the constructor.
  public static WeatherSummaryElementRowDefinition newInstance(MapApplication mapApplication,
      WeatherController weatherController) {
    return new WeatherSummaryElementRowDefinition(mapApplication, weatherController);
  }
}

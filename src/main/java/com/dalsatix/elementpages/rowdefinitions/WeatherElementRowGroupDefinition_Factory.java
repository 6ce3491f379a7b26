/*
 * Builds WeatherElementRowGroupDefinition objects from the application object and a
 * WeatherController. get() resolves both providers in that order and newInstance calls the
 * constructor.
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
 * Only the view-model scope is recorded here, and each get() produces a new group definition.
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
public final class WeatherElementRowGroupDefinition_Factory implements Factory<WeatherElementRowGroupDefinition> {
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  public WeatherElementRowGroupDefinition_Factory(Provider<MapApplication> mapApplicationProvider,
      Provider<WeatherController> weatherControllerProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.weatherControllerProvider = weatherControllerProvider;
  }

  @Override
  public WeatherElementRowGroupDefinition get() {
    // The application provider is asked first. If it throws, the weather controller provider is
    // never reached.
    return newInstance(mapApplicationProvider.get(), weatherControllerProvider.get());
  }

  public static WeatherElementRowGroupDefinition_Factory create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<WeatherController> weatherControllerProvider) {
    return new WeatherElementRowGroupDefinition_Factory(mapApplicationProvider, weatherControllerProvider);
  }

  // Callers who already hold both collaborators can use this to construct the definition directly.
  public static WeatherElementRowGroupDefinition newInstance(MapApplication mapApplication,
      WeatherController weatherController) {
    return new WeatherElementRowGroupDefinition(mapApplication, weatherController);
  }
}

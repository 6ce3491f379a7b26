/*
 * Builds a WeatherDetailsFragment for Dagger by calling its no-argument constructor and then
 * filling five fields through the static setters of WeatherDetailsFragment_MembersInjector. The
 * providers are stored at construction, and get asks each one for a value once per fragment, in
 * the same order the members injector uses. The WeatherIncrementAdapter.Factory provider lets the
 * fragment later build adapters from fresh weather lists.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.weather.WeatherController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeatherDetailsFragment_Factory implements Factory<WeatherDetailsFragment> {
  // Each provider is stored as given and only resolved inside get, so dependencies are obtained
  // per fragment rather than when this factory is made.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<CoordinateUtil> coordinateUtilProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  public final Provider<WeatherIncrementAdapter.Factory> weatherIncrementAdapterFactoryProvider;

  public WeatherDetailsFragment_Factory(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<CoordinateUtil> coordinateUtilProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<WeatherIncrementAdapter.Factory> weatherIncrementAdapterFactoryProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.coordinateUtilProvider = coordinateUtilProvider;
    this.weatherControllerProvider = weatherControllerProvider;
    this.weatherIncrementAdapterFactoryProvider = weatherIncrementAdapterFactoryProvider;
  }

  @Override
  public WeatherDetailsFragment get() {
    // The fragment is constructed before any injection, so its constructor cannot use an injected
    // field; the calls that follow are what set them.
    WeatherDetailsFragment instance = newInstance();
    WeatherDetailsFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    WeatherDetailsFragment_MembersInjector.injectApp(instance, appProvider.get());
    WeatherDetailsFragment_MembersInjector.injectCoordinateUtil(instance, coordinateUtilProvider.get());
    WeatherDetailsFragment_MembersInjector.injectWeatherController(instance, weatherControllerProvider.get());
    WeatherDetailsFragment_MembersInjector.injectWeatherIncrementAdapterFactory(instance, weatherIncrementAdapterFactoryProvider.get());
    return instance;
  }

  // Static entry point taking the same providers in the same order as the constructor.
  public static WeatherDetailsFragment_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<CoordinateUtil> coordinateUtilProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<WeatherIncrementAdapter.Factory> weatherIncrementAdapterFactoryProvider) {
    return new WeatherDetailsFragment_Factory(analyticsControllerProvider, appProvider, coordinateUtilProvider, weatherControllerProvider, weatherIncrementAdapterFactoryProvider);
  }

  // Does no injection, so a fragment returned from here has all five fields unset until a members
  // injector runs on it.
  public static WeatherDetailsFragment newInstance() {
    return new WeatherDetailsFragment();
  }
}

/*
 * Creates a WeatherDetailsViewModel by constructor injection. get draws one value from each of
 * seven providers and passes them to newInstance, which calls the view model's constructor in a
 * fixed argument order. The qualifier metadata names com.dalsatix.di.IoDispatcher, so the
 * CoroutineDispatcher passed in is the one bound under that qualifier. Unlike the fragment
 * factory, nothing is set after construction, so the view model receives every dependency inside
 * its constructor.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.weather.WeatherController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeatherDetailsViewModel_Factory implements Factory<WeatherDetailsViewModel> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<ElevationLookup> elevationLookupProvider;

  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  // Supplies the dispatcher bound under the IoDispatcher qualifier named in the class annotation.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public WeatherDetailsViewModel_Factory(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.elevationLookupProvider = elevationLookupProvider;
    this.customGpsProvider = customGpsProvider;
    this.weatherControllerProvider = weatherControllerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WeatherDetailsViewModel get() {
    // Each call resolves all seven providers afresh and builds a new view model; this factory
    // caches nothing itself.
    return newInstance(analyticsControllerProvider.get(), appProvider.get(), deviceUtilsProvider.get(), elevationLookupProvider.get(), customGpsProvider.get(), weatherControllerProvider.get(), dispatcherProvider.get());
  }

  public static WeatherDetailsViewModel_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WeatherDetailsViewModel_Factory(analyticsControllerProvider, appProvider, deviceUtilsProvider, elevationLookupProvider, customGpsProvider, weatherControllerProvider, dispatcherProvider);
  }

  // Argument order must follow the view model constructor's parameters. Every parameter here has a
  // distinct type, so a mismatch fails to compile rather than silently swapping values.
  public static WeatherDetailsViewModel newInstance(AnalyticsController analyticsController,
      MapApplication app, DeviceUtils deviceUtils, ElevationLookup elevationLookup,
      CustomGpsProvider customGpsProvider, WeatherController weatherController,
      CoroutineDispatcher dispatcher) {
    return new WeatherDetailsViewModel(analyticsController, app, deviceUtils, elevationLookup, customGpsProvider, weatherController, dispatcher);
  }
}

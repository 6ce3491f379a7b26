/*
 * Builds WeatherIncrementAdapter instances that need one value known only at call time, the list
 * of weather data, together with an application and a weather controller taken from providers. It
 * does not implement Dagger's Factory interface because get takes that list as an argument.
 * WeatherIncrementAdapter_Factory_Impl wraps it to serve the WeatherIncrementAdapter.Factory
 * interface.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.weather.WeatherController;
import com.dalsatix.weather.WeatherData;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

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
public final class WeatherIncrementAdapter_Factory {
  public final Provider<MapApplication> applicationProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  public WeatherIncrementAdapter_Factory(Provider<MapApplication> applicationProvider,
      Provider<WeatherController> weatherControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.weatherControllerProvider = weatherControllerProvider;
  }

  // The list is passed through untouched, and both providers are resolved on every call, so each
  // adapter gets its own draw of the two dependencies.
  public WeatherIncrementAdapter get(List<WeatherData> freshData) {
    return newInstance(freshData, applicationProvider.get(), weatherControllerProvider.get());
  }

  public static WeatherIncrementAdapter_Factory create(
      Provider<MapApplication> applicationProvider,
      Provider<WeatherController> weatherControllerProvider) {
    return new WeatherIncrementAdapter_Factory(applicationProvider, weatherControllerProvider);
  }

  public static WeatherIncrementAdapter newInstance(List<WeatherData> data,
      MapApplication application, WeatherController weatherController) {
    return new WeatherIncrementAdapter(data, application, weatherController);
  }
}

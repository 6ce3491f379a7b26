/*
 * Builds WeatherController instances for Dagger from three providers: an HTTP helper, a Jackson
 * ObjectMapper and the settings controller. get() pulls one value from each provider and hands
 * them to newInstance, which calls the constructor directly.
 */
package com.dalsatix.weather;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is recorded here as metadata, but get() itself constructs a new
 * WeatherController on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WeatherController_Factory implements Factory<WeatherController> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public WeatherController_Factory(Provider<HttpUtils> httpUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public WeatherController get() {
    // Each provider is asked once per call, in the constructor's parameter order.
    return newInstance(httpUtilsProvider.get(), objectMapperProvider.get(), settingsControllerProvider.get());
  }

  public static WeatherController_Factory create(Provider<HttpUtils> httpUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new WeatherController_Factory(httpUtilsProvider, objectMapperProvider, settingsControllerProvider);
  }

  /**
   * Static entry for code that already holds the three dependencies and needs no providers.
   */
  public static WeatherController newInstance(HttpUtils httpUtils, ObjectMapper objectMapper,
      SettingsController settingsController) {
    return new WeatherController(httpUtils, objectMapper, settingsController);
  }
}

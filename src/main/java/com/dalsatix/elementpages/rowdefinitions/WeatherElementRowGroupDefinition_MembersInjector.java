/*
 * Fills the application and WeatherController fields of a WeatherElementRowGroupDefinition from
 * two providers that are stored when this injector is built. injectMembers draws one value from
 * each provider and assigns it through public static setters that write the fields directly, so
 * those fields cannot be private in the target class.
 */
package com.dalsatix.elementpages.rowdefinitions;

import com.dalsatix.MapApplication;
import com.dalsatix.weather.WeatherController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WeatherElementRowGroupDefinition_MembersInjector implements MembersInjector<WeatherElementRowGroupDefinition> {
  public final Provider<MapApplication> appProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  /**
   * Only stores the providers; neither is called until injectMembers runs.
   */
  public WeatherElementRowGroupDefinition_MembersInjector(Provider<MapApplication> appProvider,
      Provider<WeatherController> weatherControllerProvider) {
    this.appProvider = appProvider;
    this.weatherControllerProvider = weatherControllerProvider;
  }

  /**
   * The two provider types differ, so swapping the arguments fails to compile.
   */
  public static MembersInjector<WeatherElementRowGroupDefinition> create(
      Provider<MapApplication> appProvider,
      Provider<WeatherController> weatherControllerProvider) {
    return new WeatherElementRowGroupDefinition_MembersInjector(appProvider, weatherControllerProvider);
  }

  @Override
  public void injectMembers(WeatherElementRowGroupDefinition instance) {
    // The application is fetched and assigned first; if the weather provider then throws, the
    // application field stays set.
    injectApp(instance, appProvider.get());
    // A value is drawn from the weather provider on each call, so two group instances get the same
    // controller only if its binding is scoped.
    injectWeatherController(instance, weatherControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.WeatherElementRowGroupDefinition.app")
  public static void injectApp(WeatherElementRowGroupDefinition instance, MapApplication app) {
    // Overwrites any earlier value, so injecting again replaces it.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.WeatherElementRowGroupDefinition.weatherController")
  public static void injectWeatherController(WeatherElementRowGroupDefinition instance,
      WeatherController weatherController) {
    // Assigns directly, with no null check.
    instance.weatherController = weatherController;
  }
}

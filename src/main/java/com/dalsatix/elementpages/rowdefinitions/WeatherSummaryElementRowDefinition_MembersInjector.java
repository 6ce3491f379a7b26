/*
 * Fills the application and WeatherController fields of a WeatherSummaryElementRowDefinition from
 * two providers that are stored when this injector is built. injectMembers draws one value from
 * each provider and assigns it through public static setters that write the fields directly, so
 * those fields cannot be private in the target class. It takes the same pair of dependencies as
 * the weather row group injector.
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
public final class WeatherSummaryElementRowDefinition_MembersInjector implements MembersInjector<WeatherSummaryElementRowDefinition> {
  public final Provider<MapApplication> appProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public WeatherSummaryElementRowDefinition_MembersInjector(Provider<MapApplication> appProvider,
      Provider<WeatherController> weatherControllerProvider) {
    this.appProvider = appProvider;
    this.weatherControllerProvider = weatherControllerProvider;
  }

  /**
   * The two provider types differ, so swapping the arguments fails to compile.
   */
  public static MembersInjector<WeatherSummaryElementRowDefinition> create(
      Provider<MapApplication> appProvider,
      Provider<WeatherController> weatherControllerProvider) {
    return new WeatherSummaryElementRowDefinition_MembersInjector(appProvider, weatherControllerProvider);
  }

  @Override
  public void injectMembers(WeatherSummaryElementRowDefinition instance) {
    // The application is assigned before the weather controller is fetched, so a failure in the
    // weather provider leaves only the application field set.
    injectApp(instance, appProvider.get());
    // Each call draws a value again; whether it is the same controller each time depends on the
    // binding behind the provider.
    injectWeatherController(instance, weatherControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.WeatherSummaryElementRowDefinition.app")
  public static void injectApp(WeatherSummaryElementRowDefinition instance, MapApplication app) {
    // Replaces any value the field already holds.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.rowdefinitions.WeatherSummaryElementRowDefinition.weatherController")
  public static void injectWeatherController(WeatherSummaryElementRowDefinition instance,
      WeatherController weatherController) {
    // Assigns the value as given, with no null check.
    instance.weatherController = weatherController;
  }
}

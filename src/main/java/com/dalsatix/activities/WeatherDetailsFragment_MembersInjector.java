/*
 * Sets the injectable fields of an existing WeatherDetailsFragment. injectMembers draws one value
 * from each stored provider and hands it to the matching static setter.
 * WeatherDetailsFragment_Factory calls those same static setters directly after constructing a
 * fragment. The setters write the fragment's fields directly, so those fields must stay accessible
 * from this package and keep the names recorded in each InjectedFieldSignature.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.weather.WeatherController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeatherDetailsFragment_MembersInjector implements MembersInjector<WeatherDetailsFragment> {
  // Providers are stored unresolved; a value is drawn from each only when injectMembers runs, so
  // every injection gets whatever the provider returns at that moment.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<CoordinateUtil> coordinateUtilProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  public final Provider<WeatherIncrementAdapter.Factory> weatherIncrementAdapterFactoryProvider;

  public WeatherDetailsFragment_MembersInjector(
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

  // Returns the injector typed only as the MembersInjector interface, which is all a caller needs
  // to run injectMembers.
  public static MembersInjector<WeatherDetailsFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<CoordinateUtil> coordinateUtilProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<WeatherIncrementAdapter.Factory> weatherIncrementAdapterFactoryProvider) {
    return new WeatherDetailsFragment_MembersInjector(analyticsControllerProvider, appProvider, coordinateUtilProvider, weatherControllerProvider, weatherIncrementAdapterFactoryProvider);
  }

  @Override
  public void injectMembers(WeatherDetailsFragment instance) {
    // Fields are set one after another in a fixed order. If a provider throws, the fields set
    // before it stay set and the later ones stay unset.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectCoordinateUtil(instance, coordinateUtilProvider.get());
    injectWeatherController(instance, weatherControllerProvider.get());
    injectWeatherIncrementAdapterFactory(instance, weatherIncrementAdapterFactoryProvider.get());
  }

  // The annotation ties this setter to the fragment's analyticsController field. Renaming that
  // field requires changing both the annotation and the assignment below.
  @InjectedFieldSignature("com.dalsatix.activities.WeatherDetailsFragment.analyticsController")
  public static void injectAnalyticsController(WeatherDetailsFragment instance,
      AnalyticsController analyticsController) {
    // Plain assignment replaces any earlier value, so injecting twice leaves the fragment holding
    // the second set of dependencies.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.WeatherDetailsFragment.app")
  public static void injectApp(WeatherDetailsFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.WeatherDetailsFragment.coordinateUtil")
  public static void injectCoordinateUtil(WeatherDetailsFragment instance,
      CoordinateUtil coordinateUtil) {
    instance.coordinateUtil = coordinateUtil;
  }

  @InjectedFieldSignature("com.dalsatix.activities.WeatherDetailsFragment.weatherController")
  public static void injectWeatherController(WeatherDetailsFragment instance,
      WeatherController weatherController) {
    instance.weatherController = weatherController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.WeatherDetailsFragment.weatherIncrementAdapterFactory")
  public static void injectWeatherIncrementAdapterFactory(WeatherDetailsFragment instance,
      WeatherIncrementAdapter.Factory weatherIncrementAdapterFactory) {
    instance.weatherIncrementAdapterFactory = weatherIncrementAdapterFactory;
  }
}

/*
 * Fills seven fields of FeaturesListFragment from seven Providers. injectMembers fetches one value
 * per provider in a fixed order and hands each to a static setter that writes the fragment field
 * directly, so those fields must be visible from this package rather than private. create and the
 * constructor take the providers in the same order and differ only in how they are called.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.tutorials.RouteTutorialController;
import com.dalsatix.weather.WeatherController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FeaturesListFragment_MembersInjector implements MembersInjector<FeaturesListFragment> {
  /**
   * Each provider serves one field; none is asked for a value until injectMembers runs.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<RouteTutorialController> routeTutorialControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<WeatherController> weatherControllerProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  /**
   * Parameters are stored without null checks; a null provider fails only when injectMembers calls
   * get on it.
   */
  public FeaturesListFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.routeTutorialControllerProvider = routeTutorialControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.weatherControllerProvider = weatherControllerProvider;
    // Assignments mirror the parameter list, and the fields are final, so providers cannot be
    // replaced after construction.
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
  }

  public static MembersInjector<FeaturesListFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<WeatherController> weatherControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider) {
    // Every provider has a distinct type, so passing them in the wrong order fails to compile.
    return new FeaturesListFragment_MembersInjector(analyticsControllerProvider, appProvider, gpsProviderProvider, routeTutorialControllerProvider, settingsControllerProvider, weatherControllerProvider, globalMobilePropertyGroupProvider);
  }

  @Override
  public void injectMembers(FeaturesListFragment instance) {
    // Each value is fetched right before its setter runs; if a provider throws, the fields set
    // earlier stay set and the later ones stay unset.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectGpsProvider(instance, gpsProviderProvider.get());
    injectRouteTutorialController(instance, routeTutorialControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectWeatherController(instance, weatherControllerProvider.get());
    injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
  }

  /**
   * Static setters like this one assign a single field and can be called without any provider, to
   * set one dependency on its own.
   */
  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListFragment.analyticsController")
  public static void injectAnalyticsController(FeaturesListFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * Stores the MapApplication exactly as passed; a null value is assigned without complaint.
   */
  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListFragment.app")
  public static void injectApp(FeaturesListFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListFragment.gpsProvider")
  public static void injectGpsProvider(FeaturesListFragment instance,
      CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListFragment.routeTutorialController")
  public static void injectRouteTutorialController(FeaturesListFragment instance,
      RouteTutorialController routeTutorialController) {
    instance.routeTutorialController = routeTutorialController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListFragment.settingsController")
  public static void injectSettingsController(FeaturesListFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListFragment.weatherController")
  public static void injectWeatherController(FeaturesListFragment instance,
      WeatherController weatherController) {
    instance.weatherController = weatherController;
  }

  /**
   * Last of the seven setters; injectMembers calls it after the weather controller has been
   * assigned.
   */
  @InjectedFieldSignature("com.dalsatix.activities.FeaturesListFragment.globalMobilePropertyGroup")
  public static void injectGlobalMobilePropertyGroup(FeaturesListFragment instance,
      GlobalMobilePropertyGroup globalMobilePropertyGroup) {
    instance.globalMobilePropertyGroup = globalMobilePropertyGroup;
  }
}

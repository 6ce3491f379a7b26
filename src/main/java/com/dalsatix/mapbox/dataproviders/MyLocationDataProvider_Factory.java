package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.gps.CompassProvider;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.settings.SettingsController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new provider and field-injects four dependencies. Nothing is cached here;
 * any sharing comes from how this factory is bound.
 */
public final class MyLocationDataProvider_Factory implements Factory<MyLocationDataProvider> {
  public final Provider<MapApplication> appProvider;

  public final Provider<CompassProvider> compassProviderProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public MyLocationDataProvider_Factory(Provider<MapApplication> appProvider,
      Provider<CompassProvider> compassProviderProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.appProvider = appProvider;
    this.compassProviderProvider = compassProviderProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public MyLocationDataProvider get() {
    // The constructor runs before any field is set, so it cannot use app, the compass, the GPS
    // provider or the settings.
    MyLocationDataProvider instance = newInstance();
    MyLocationDataProvider_MembersInjector.injectApp(instance, appProvider.get());
    MyLocationDataProvider_MembersInjector.injectCompassProvider(instance, compassProviderProvider.get());
    MyLocationDataProvider_MembersInjector.injectGpsProvider(instance, gpsProviderProvider.get());
    MyLocationDataProvider_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    return instance;
  }

  public static MyLocationDataProvider_Factory create(Provider<MapApplication> appProvider,
      Provider<CompassProvider> compassProviderProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new MyLocationDataProvider_Factory(appProvider, compassProviderProvider, gpsProviderProvider, settingsControllerProvider);
  }

  /**
   * Returns an instance with no fields injected. The caller must inject before the provider is
   * used.
   */
  public static MyLocationDataProvider newInstance() {
    return new MyLocationDataProvider();
  }
}

/*
 * Constructs a MyLocationDataProvider and fills its fields in two groups. The coroutine scope,
 * main dispatcher and map source controller are set through GeometryDataProvider_MembersInjector.
 * The app, compass, GPS provider and the two settings objects follow through
 * MyLocationDataProvider_MembersInjector. The constructor and create only store providers, so
 * nothing is resolved until get(). Between newInstance() and the last setter the object is only
 * partly filled.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.gps.CompassProvider;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each get() builds a new provider and field-injects eight dependencies. Nothing is cached here;
 * any sharing comes from how this factory is bound.
 */
public final class MyLocationDataProvider_Factory implements Factory<MyLocationDataProvider> {
  /**
   * Both coroutine providers are typed only by kotlinx interfaces, so which scope and dispatcher
   * arrive depends entirely on the binding that supplies them.
   */
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<CompassProvider> compassProviderProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  /**
   * Keeps the eight providers without calling get(); resolution happens on each get() of this
   * factory.
   */
  public MyLocationDataProvider_Factory(Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<CompassProvider> compassProviderProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.appProvider = appProvider;
    this.compassProviderProvider = compassProviderProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  @Override
  public MyLocationDataProvider get() {
    MyLocationDataProvider instance = newInstance();
    // The setters handled by GeometryDataProvider_MembersInjector run first, then those handled by
    // this class's own injector; each provider's get() is called once per factory get().
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    // From here on, the five remaining dependencies are each resolved from their provider on every
    // get().
    MyLocationDataProvider_MembersInjector.injectApp(instance, appProvider.get());
    MyLocationDataProvider_MembersInjector.injectCompassProvider(instance, compassProviderProvider.get());
    MyLocationDataProvider_MembersInjector.injectGpsProvider(instance, gpsProviderProvider.get());
    MyLocationDataProvider_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    MyLocationDataProvider_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor with identical parameters.
   */
  public static MyLocationDataProvider_Factory create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<CompassProvider> compassProviderProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new MyLocationDataProvider_Factory(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, appProvider, compassProviderProvider, gpsProviderProvider, settingsControllerProvider, settingsKeysProvider);
  }

  /**
   * Returns an empty provider with none of the eight fields set; callers that use it directly must
   * inject them themselves.
   */
  public static MyLocationDataProvider newInstance() {
    return new MyLocationDataProvider();
  }
}

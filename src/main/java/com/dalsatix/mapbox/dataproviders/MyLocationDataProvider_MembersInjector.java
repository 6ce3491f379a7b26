/*
 * Fills the injectable fields of an existing MyLocationDataProvider from eight javax.inject
 * providers. The constructor and create only store the providers. injectMembers then calls get()
 * on each provider and hands the value to a static setter. The first three values go through
 * GeometryDataProvider_MembersInjector's setters. The other five go through this class's own
 * setters, which assign the fields directly.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.gps.CompassProvider;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyLocationDataProvider_MembersInjector implements MembersInjector<MyLocationDataProvider> {
  // The providers stay unresolved here; get() is first called on them in injectMembers, once per
  // call.
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<CompassProvider> compassProviderProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  // Only stores the arguments, so building the injector resolves no dependency. A null provider is
  // accepted here and fails with a NullPointerException later, when injectMembers calls get() on
  // it.
  public MyLocationDataProvider_MembersInjector(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapApplication> appProvider, Provider<CompassProvider> compassProviderProvider,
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

  // Returns a new injector on every call and caches nothing; the arguments are passed to the
  // constructor in the same order.
  public static MembersInjector<MyLocationDataProvider> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapApplication> appProvider, Provider<CompassProvider> compassProviderProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new MyLocationDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, appProvider, compassProviderProvider, gpsProviderProvider, settingsControllerProvider, settingsKeysProvider);
  }

  // Writes the three fields reached through GeometryDataProvider_MembersInjector first, then the
  // five declared on MyLocationDataProvider. Every provider is asked once per call, so a provider
  // that creates new objects gives each injected instance its own copies.
  @Override
  public void injectMembers(MyLocationDataProvider instance) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    // From here on this class's public static setters are used, which can also be called without
    // an injector instance.
    injectApp(instance, appProvider.get());
    injectCompassProvider(instance, compassProviderProvider.get());
    injectGpsProvider(instance, gpsProviderProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  // Assigns the field directly, so MyLocationDataProvider.app must be visible from this package.
  // No check is made, so a null app is stored as is, and a null instance throws a
  // NullPointerException.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MyLocationDataProvider.app")
  public static void injectApp(MyLocationDataProvider instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MyLocationDataProvider.compassProvider")
  public static void injectCompassProvider(MyLocationDataProvider instance,
      CompassProvider compassProvider) {
    instance.compassProvider = compassProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MyLocationDataProvider.gpsProvider")
  public static void injectGpsProvider(MyLocationDataProvider instance,
      CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  // The annotation names a field of MyLocationDataProvider itself, not the one set by
  // ToggleableGeometryDataProvider_MembersInjector.injectSettingsController.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MyLocationDataProvider.settingsController")
  public static void injectSettingsController(MyLocationDataProvider instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MyLocationDataProvider.settingsKeys")
  public static void injectSettingsKeys(MyLocationDataProvider instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}

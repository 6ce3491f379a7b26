/*
 * Builds CompassProvider objects for Dagger. get() creates one with the no-argument constructor,
 * then fills its six fields by passing each provider's current value to the matching static setter
 * in CompassProvider_MembersInjector. The six providers are kept unchanged from construction, and
 * every get() asks each of them again, so what a field receives depends on how that provider is
 * scoped. The Singleton scope metadata only marks the binding: this factory caches nothing and
 * makes a new object on every get().
 */
package com.dalsatix.gps;

import android.hardware.SensorManager;
import android.view.WindowManager;

import com.dalsatix.MapApplication;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CompassProvider_Factory implements Factory<CompassProvider> {
  public final Provider<MapApplication> appProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<SensorManager> sensorManagerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<WindowManager> windowManagerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public CompassProvider_Factory(Provider<MapApplication> appProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.appProvider = appProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.windowManagerProvider = windowManagerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  @Override
  public CompassProvider get() {
    // The constructor takes no arguments, so every dependency arrives by field assignment
    // afterwards, and the object is only complete once all six calls below have run.
    CompassProvider instance = newInstance();
    CompassProvider_MembersInjector.injectApp(instance, appProvider.get());
    CompassProvider_MembersInjector.injectGpsProvider(instance, gpsProviderProvider.get());
    CompassProvider_MembersInjector.injectSensorManager(instance, sensorManagerProvider.get());
    CompassProvider_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    CompassProvider_MembersInjector.injectWindowManager(instance, windowManagerProvider.get());
    CompassProvider_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    return instance;
  }

  /**
   * Static entry point for wiring the graph; it only stores the providers, and nothing is resolved
   * or created until get() is called.
   */
  public static CompassProvider_Factory create(Provider<MapApplication> appProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new CompassProvider_Factory(appProvider, gpsProviderProvider, sensorManagerProvider, settingsControllerProvider, windowManagerProvider, settingsKeysProvider);
  }

  /**
   * Returns a bare instance with none of the six fields set; callers that skip get() must inject
   * them themselves, for example through the static setters of CompassProvider_MembersInjector.
   */
  public static CompassProvider newInstance() {
    return new CompassProvider();
  }
}

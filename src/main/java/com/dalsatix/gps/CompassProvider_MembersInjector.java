/*
 * Fills the six dependency fields of a CompassProvider that already exists. injectMembers reads
 * each stored provider once and hands the value to a static setter that assigns one field
 * directly, so those fields must be reachable from this package. CompassProvider_Factory.get()
 * also calls the static setters one by one. Both paths therefore run the same six assignments in
 * the same order: app, gpsProvider, sensorManager, settingsController, windowManager,
 * settingsKeys.
 */
package com.dalsatix.gps;

import android.hardware.SensorManager;
import android.view.WindowManager;

import com.dalsatix.MapApplication;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CompassProvider_MembersInjector implements MembersInjector<CompassProvider> {
  public final Provider<MapApplication> appProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<SensorManager> sensorManagerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<WindowManager> windowManagerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public CompassProvider_MembersInjector(Provider<MapApplication> appProvider,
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

  /**
   * Returns the injector typed as the MembersInjector interface; nothing is resolved here, because
   * providers are read only inside injectMembers.
   */
  public static MembersInjector<CompassProvider> create(Provider<MapApplication> appProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new CompassProvider_MembersInjector(appProvider, gpsProviderProvider, sensorManagerProvider, settingsControllerProvider, windowManagerProvider, settingsKeysProvider);
  }

  @Override
  public void injectMembers(CompassProvider instance) {
    // Each call reads its provider anew, so calling injectMembers twice on the same instance
    // overwrites all six fields with whatever the providers return at that moment.
    injectApp(instance, appProvider.get());
    injectGpsProvider(instance, gpsProviderProvider.get());
    injectSensorManager(instance, sensorManagerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectWindowManager(instance, windowManagerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
  }

  /**
   * The annotation string names the exact field this method writes, so it has to stay in step with
   * the field's name and its class.
   */
  @InjectedFieldSignature("com.dalsatix.gps.CompassProvider.app")
  public static void injectApp(CompassProvider instance, MapApplication app) {
    // Plain assignment with no null check, so a null value from the provider is stored as is.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.gps.CompassProvider.gpsProvider")
  public static void injectGpsProvider(CompassProvider instance,
      CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.gps.CompassProvider.sensorManager")
  public static void injectSensorManager(CompassProvider instance, SensorManager sensorManager) {
    instance.sensorManager = sensorManager;
  }

  @InjectedFieldSignature("com.dalsatix.gps.CompassProvider.settingsController")
  public static void injectSettingsController(CompassProvider instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.gps.CompassProvider.windowManager")
  public static void injectWindowManager(CompassProvider instance, WindowManager windowManager) {
    instance.windowManager = windowManager;
  }

  @InjectedFieldSignature("com.dalsatix.gps.CompassProvider.settingsKeys")
  public static void injectSettingsKeys(CompassProvider instance, SettingsKeys settingsKeys) {
    // Last of the six setters; a seventh injected field would need a setter here and a matching
    // call in both injectMembers and CompassProvider_Factory.get().
    instance.settingsKeys = settingsKeys;
  }
}

/*
 * Fills the deviceUtils and sharedPreferences fields of an already-built SettingsController from
 * Dagger providers. The constructor or create keeps the two providers. injectMembers reads each
 * provider once and hands the value to a static method that assigns one field. Those static
 * methods can also set a single field on their own.
 */
package com.dalsatix.settings;

import android.content.SharedPreferences;

import com.dalsatix.util.DeviceUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsController_MembersInjector implements MembersInjector<SettingsController> {
  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsController_MembersInjector(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SettingsController> create(
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsController_MembersInjector(deviceUtilsProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsController instance) {
    // The device utilities are set before the preferences. If the first provider's get throws,
    // sharedPreferences stays unset.
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.settings.SettingsController.deviceUtils")
  public static void injectDeviceUtils(SettingsController instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  /**
   * The field is assigned directly, so SettingsController.sharedPreferences cannot be private.
   */
  @InjectedFieldSignature("com.dalsatix.settings.SettingsController.sharedPreferences")
  public static void injectSharedPreferences(SettingsController instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}

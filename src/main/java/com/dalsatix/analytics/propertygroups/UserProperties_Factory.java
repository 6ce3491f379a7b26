/*
 * Creates UserProperties for Dagger from six providers: context, device utilities, location
 * permission manager, map style utilities, settings controller and settings keys. The get method
 * resolves all six in that order and passes them to newInstance, which calls the constructor in
 * the same order. The qualifier metadata marks the Context as the one bound under Hilt's
 * ApplicationContext qualifier, so the object receives the application context. Nothing here
 * caches, so a shared instance depends on whatever wraps this factory.
 */
package com.dalsatix.analytics.propertygroups;

import android.content.Context;

import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.DeviceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserProperties_Factory implements Factory<UserProperties> {
  // Supplies the application-qualified Context. The factory holds only the provider and resolves
  // it inside get.
  public final Provider<Context> contextProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public UserProperties_Factory(Provider<Context> contextProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    this.contextProvider = contextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
  }

  @Override
  public UserProperties get() {
    // Every call produces a new UserProperties, with each dependency fetched afresh from its
    // provider just before construction.
    return newInstance(contextProvider.get(), deviceUtilsProvider.get(), locationPermissionManagerProvider.get(), mapStyleUtilsProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get());
  }

  public static UserProperties_Factory create(Provider<Context> contextProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider) {
    return new UserProperties_Factory(contextProvider, deviceUtilsProvider, locationPermissionManagerProvider, mapStyleUtilsProvider, settingsControllerProvider, settingsKeysProvider);
  }

  // Builds the object from ready values with no providers involved. All six parameter types
  // differ, so a call with the arguments out of order fails to compile.
  public static UserProperties newInstance(Context context, DeviceUtils deviceUtils,
      LocationPermissionManager locationPermissionManager, MapStyleUtils mapStyleUtils,
      SettingsController settingsController, SettingsKeys settingsKeys) {
    return new UserProperties(context, deviceUtils, locationPermissionManager, mapStyleUtils, settingsController, settingsKeys);
  }
}

/*
 * Dagger factory that builds a LocationRequestManager from four dependencies. get resolves every
 * provider on each call and passes the values to newInstance, which calls the constructor in the
 * same order; create only wraps the providers. The ActivityScoped metadata ties a shared instance
 * to one activity's component, so different activities get different managers.
 */
package com.dalsatix.locations;

import com.dalsatix.MapApplication;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.util.DeviceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class LocationRequestManager_Factory implements Factory<LocationRequestManager> {
  public final Provider<MapApplication> applicationProvider;

  public final Provider<CustomGpsProvider> customGpsProviderProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  /**
   * The LocationPermissionManager binding is Singleton-scoped according to its own factory, so
   * every activity-scoped manager built here shares one permission manager.
   */
  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public LocationRequestManager_Factory(Provider<MapApplication> applicationProvider,
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.customGpsProviderProvider = customGpsProviderProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
  }

  @Override
  public LocationRequestManager get() {
    // Providers are resolved in argument order each time get runs; newInstance adds no work of its
    // own, so any setup happens in the constructor.
    return newInstance(applicationProvider.get(), customGpsProviderProvider.get(), deviceUtilsProvider.get(), locationPermissionManagerProvider.get());
  }

  public static LocationRequestManager_Factory create(
      Provider<MapApplication> applicationProvider,
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    return new LocationRequestManager_Factory(applicationProvider, customGpsProviderProvider, deviceUtilsProvider, locationPermissionManagerProvider);
  }

  public static LocationRequestManager newInstance(MapApplication application,
      CustomGpsProvider customGpsProvider, DeviceUtils deviceUtils,
      LocationPermissionManager locationPermissionManager) {
    return new LocationRequestManager(application, customGpsProvider, deviceUtils, locationPermissionManager);
  }
}

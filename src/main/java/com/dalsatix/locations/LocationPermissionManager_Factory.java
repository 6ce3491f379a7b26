/*
 * Dagger factory that builds a LocationPermissionManager from the MapApplication. get resolves the
 * application provider and passes it to newInstance, which only calls the constructor. The
 * Singleton scope recorded on the class lets the component wrap this factory so that one instance
 * is shared.
 */
package com.dalsatix.locations;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocationPermissionManager_Factory implements Factory<LocationPermissionManager> {
  public final Provider<MapApplication> applicationProvider;

  public LocationPermissionManager_Factory(Provider<MapApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationPermissionManager get() {
    return newInstance(applicationProvider.get());
  }

  public static LocationPermissionManager_Factory create(
      Provider<MapApplication> applicationProvider) {
    return new LocationPermissionManager_Factory(applicationProvider);
  }

  public static LocationPermissionManager newInstance(MapApplication application) {
    return new LocationPermissionManager(application);
  }
}

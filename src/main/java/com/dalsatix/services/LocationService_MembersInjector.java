/*
 * Sets LocationService's customGpsProvider and locationPermissionManager fields from two
 * Providers. Either create or the constructor stores the providers. injectMembers calls get() on
 * each provider and passes the result to a static setter, which writes the field directly. The GPS
 * provider is handled first. The static setters can also be called on their own with values
 * already in hand.
 */
package com.dalsatix.services;

import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationPermissionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  public final Provider<CustomGpsProvider> customGpsProviderProvider;

  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public LocationService_MembersInjector(
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    this.customGpsProviderProvider = customGpsProviderProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
  }

  public static MembersInjector<LocationService> create(
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    return new LocationService_MembersInjector(customGpsProviderProvider, locationPermissionManagerProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    // get() is called on every injection, so whether the service gets a shared object or a new one
    // is decided by the provider's scope.
    injectCustomGpsProvider(instance, customGpsProviderProvider.get());
    injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.services.LocationService.customGpsProvider")
  public static void injectCustomGpsProvider(LocationService instance,
      CustomGpsProvider customGpsProvider) {
    // This writes the field directly, so the field cannot be private. A null argument is stored as
    // it is.
    instance.customGpsProvider = customGpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.LocationService.locationPermissionManager")
  public static void injectLocationPermissionManager(LocationService instance,
      LocationPermissionManager locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }
}

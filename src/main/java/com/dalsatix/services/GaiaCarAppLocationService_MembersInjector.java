/*
 * Fills the two injectable fields of a GaiaCarAppLocationService from providers. The constructor
 * or create stores one provider per field. injectMembers then calls get on each provider and
 * passes the value to the matching static setter, which assigns the field directly: the GPS
 * provider first, then the permission manager. The static setters also accept values obtained
 * elsewhere, without going through the providers.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GaiaCarAppLocationService_MembersInjector implements MembersInjector<GaiaCarAppLocationService> {
  public final Provider<CustomGpsProvider> customGpsProviderProvider;

  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public GaiaCarAppLocationService_MembersInjector(
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    this.customGpsProviderProvider = customGpsProviderProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
  }

  public static MembersInjector<GaiaCarAppLocationService> create(
      Provider<CustomGpsProvider> customGpsProviderProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    return new GaiaCarAppLocationService_MembersInjector(customGpsProviderProvider, locationPermissionManagerProvider);
  }

  @Override
  public void injectMembers(GaiaCarAppLocationService instance) {
    // get runs on every injectMembers call, so whether each injection receives a new or a shared
    // instance depends on how the provider is bound.
    injectCustomGpsProvider(instance, customGpsProviderProvider.get());
    injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.services.GaiaCarAppLocationService.customGpsProvider")
  public static void injectCustomGpsProvider(GaiaCarAppLocationService instance,
      CustomGpsProvider customGpsProvider) {
    // The value is stored without any null check, so passing null leaves the field null.
    instance.customGpsProvider = customGpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.GaiaCarAppLocationService.locationPermissionManager")
  public static void injectLocationPermissionManager(GaiaCarAppLocationService instance,
      LocationPermissionManager locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }
}

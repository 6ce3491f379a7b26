/*
 * Sets the two injected fields of a LocationPermissionManager, through injectMembers or through
 * the static setters. The application is resolved immediately, whereas the GPS provider field
 * receives the Provider itself, so the manager obtains a CustomGpsProvider only when it calls get,
 * and each such call asks the provider again.
 */
package com.dalsatix.locations;

import com.dalsatix.MapApplication;
import com.dalsatix.gps.CustomGpsProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationPermissionManager_MembersInjector implements MembersInjector<LocationPermissionManager> {
  public final Provider<MapApplication> appProvider;

  public final Provider<CustomGpsProvider> customGpsProviderProvider;

  public LocationPermissionManager_MembersInjector(Provider<MapApplication> appProvider,
      Provider<CustomGpsProvider> customGpsProviderProvider) {
    this.appProvider = appProvider;
    this.customGpsProviderProvider = customGpsProviderProvider;
  }

  public static MembersInjector<LocationPermissionManager> create(
      Provider<MapApplication> appProvider, Provider<CustomGpsProvider> customGpsProviderProvider) {
    return new LocationPermissionManager_MembersInjector(appProvider, customGpsProviderProvider);
  }

  @Override
  public void injectMembers(LocationPermissionManager instance) {
    // The application is fetched eagerly here, unlike the app field of PublicTrackRepository,
    // which holds a Lazy.
    injectApp(instance, appProvider.get());
    // No get call here: the provider object is stored as it is, so creating the CustomGpsProvider
    // waits until the manager uses the provider itself.
    injectCustomGpsProvider(instance, customGpsProviderProvider);
  }

  @InjectedFieldSignature("com.dalsatix.locations.LocationPermissionManager.app")
  public static void injectApp(LocationPermissionManager instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.locations.LocationPermissionManager.customGpsProvider")
  public static void injectCustomGpsProvider(LocationPermissionManager instance,
      Provider<CustomGpsProvider> customGpsProvider) {
    instance.customGpsProvider = customGpsProvider;
  }
}

/*
 * Sets the locationsProviderUtils field on a WaypointSearchProvider that has already been
 * constructed. It does this either from the held provider through injectMembers, or directly
 * through the static method, which the factory also calls right after construction.
 */
package com.dalsatix.search;

import com.dalsatix.locations.LocationsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WaypointSearchProvider_MembersInjector implements MembersInjector<WaypointSearchProvider> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public WaypointSearchProvider_MembersInjector(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  public static MembersInjector<WaypointSearchProvider> create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new WaypointSearchProvider_MembersInjector(locationsProviderUtilsProvider);
  }

  @Override
  public void injectMembers(WaypointSearchProvider instance) {
    // The provider is asked for a value on every call, so injecting the same object twice can
    // assign a different instance unless the binding is scoped.
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.search.WaypointSearchProvider.locationsProviderUtils")
  public static void injectLocationsProviderUtils(WaypointSearchProvider instance,
      LocationsProviderUtils locationsProviderUtils) {
    // This is a plain field write, so the target field cannot be final and stays unset until this
    // method runs.
    instance.locationsProviderUtils = locationsProviderUtils;
  }
}

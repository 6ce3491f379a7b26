/*
 * Dagger factory that creates a WaypointSearchProvider with its no-argument constructor and then
 * sets its locationsProviderUtils field through the members injector's static method. The
 * dependency is read from its provider on every get call. Keeping a single provider instance is
 * left to the component, as the singleton scope metadata records.
 */
package com.dalsatix.search;

import com.dalsatix.locations.LocationsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WaypointSearchProvider_Factory implements Factory<WaypointSearchProvider> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public WaypointSearchProvider_Factory(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  @Override
  public WaypointSearchProvider get() {
    WaypointSearchProvider instance = newInstance();
    // Field injection happens only after construction, so the WaypointSearchProvider constructor
    // cannot rely on locationsProviderUtils.
    WaypointSearchProvider_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    return instance;
  }

  public static WaypointSearchProvider_Factory create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new WaypointSearchProvider_Factory(locationsProviderUtilsProvider);
  }

  public static WaypointSearchProvider newInstance() {
    return new WaypointSearchProvider();
  }
}

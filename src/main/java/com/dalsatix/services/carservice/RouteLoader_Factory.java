/*
 * Builds a RouteLoader on every get call. It constructs an empty loader with the no-argument
 * constructor, then fills its three fields from the stored providers. It calls
 * RouteLoader_MembersInjector's static setters directly instead of creating an injector object.
 */
package com.dalsatix.services.carservice;

import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.dalsatix.services.di.CarAppServiceScope")
@QualifierMetadata
@DaggerGenerated
public final class RouteLoader_Factory implements Factory<RouteLoader> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public RouteLoader_Factory(Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.customGpsProvider = customGpsProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
  }

  @Override
  public RouteLoader get() {
    // Nothing is cached, so two get calls produce two distinct loaders. Any sharing within the
    // CarAppServiceScope named on the class does not happen in this method.
    RouteLoader instance = newInstance();
    // The fields are set in the same order injectMembers uses. If a provider throws, the
    // half-built loader is dropped rather than returned.
    RouteLoader_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    RouteLoader_MembersInjector.injectCustomGpsProvider(instance, customGpsProvider.get());
    RouteLoader_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    return instance;
  }

  public static RouteLoader_Factory create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider) {
    return new RouteLoader_Factory(locationsProviderUtilsProvider, customGpsProvider, ioCoroutineScopeProvider);
  }

  /**
   * Returns a loader whose three dependency fields this class has not yet set. Callers using it
   * directly must inject before use.
   */
  public static RouteLoader newInstance() {
    return new RouteLoader();
  }
}

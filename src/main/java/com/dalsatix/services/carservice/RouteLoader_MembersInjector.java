/*
 * Sets the three dependency fields of a RouteLoader that is already constructed, reading each
 * value from a stored provider. The static setters are also called directly by
 * RouteLoader_Factory.get, so both paths write the same fields the same way. The coroutine scope
 * has to be the binding qualified with AppIoCoroutineScope, as the class and setter annotations
 * record, not just any CoroutineScope.
 */
package com.dalsatix.services.carservice;

import com.dalsatix.di.AppIoCoroutineScope;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("com.dalsatix.di.AppIoCoroutineScope")
@DaggerGenerated
public final class RouteLoader_MembersInjector implements MembersInjector<RouteLoader> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  /**
   * Keeps the three providers without checking them. A null one fails only when injectMembers
   * calls get on it.
   */
  public RouteLoader_MembersInjector(Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.customGpsProvider = customGpsProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
  }

  public static MembersInjector<RouteLoader> create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider) {
    return new RouteLoader_MembersInjector(locationsProviderUtilsProvider, customGpsProvider, ioCoroutineScopeProvider);
  }

  @Override
  public void injectMembers(RouteLoader instance) {
    // Calls get once per provider per call, in a fixed order. If customGpsProvider.get() throws,
    // locationsProviderUtils is already written and ioCoroutineScope is not.
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectCustomGpsProvider(instance, customGpsProvider.get());
    injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.RouteLoader.locationsProviderUtils")
  public static void injectLocationsProviderUtils(RouteLoader instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.RouteLoader.customGpsProvider")
  public static void injectCustomGpsProvider(RouteLoader instance, CustomGpsProvider customGpsProvider) {
    instance.customGpsProvider = customGpsProvider;
  }

  /**
   * The qualifier on this setter ties the parameter to the AppIoCoroutineScope binding. An
   * unqualified CoroutineScope binding would not satisfy it.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.RouteLoader.ioCoroutineScope")
  @AppIoCoroutineScope
  public static void injectIoCoroutineScope(RouteLoader instance,
      CoroutineScope ioCoroutineScope) {
    instance.ioCoroutineScope = ioCoroutineScope;
  }
}

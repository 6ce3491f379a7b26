/*
 * Builds a SearchLoader on every get call. It constructs an empty loader, then fills four fields
 * from the stored providers: location utilities, the GPS provider, a CarSearchState and an IO
 * coroutine scope. The SearchLoader_MembersInjector static setters do the writes, so no injector
 * object is created.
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
public final class SearchLoader_Factory implements Factory<SearchLoader> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<CustomGpsProvider> customGpsProvider;

  /**
   * CarSearchState lives in this same package, so it needs no import. It is read fresh from its
   * provider on each get.
   */
  public final Provider<CarSearchState> searchStateProvider;

  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public SearchLoader_Factory(Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGpsProvider> customGpsProvider,
      Provider<CarSearchState> searchStateProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.customGpsProvider = customGpsProvider;
    this.searchStateProvider = searchStateProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
  }

  @Override
  public SearchLoader get() {
    // Each get returns a new loader. Sharing within CarAppServiceScope is not handled by this
    // method.
    SearchLoader instance = newInstance();
    SearchLoader_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    SearchLoader_MembersInjector.injectCustomGpsProvider(instance, customGpsProvider.get());
    // The search state is written third, after the GPS provider and before the coroutine scope. A
    // throw from customGpsProvider therefore leaves the state unset, but the loader is discarded
    // anyway.
    SearchLoader_MembersInjector.injectSearchState(instance, searchStateProvider.get());
    SearchLoader_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    return instance;
  }

  public static SearchLoader_Factory create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGpsProvider> customGpsProvider, Provider<CarSearchState> searchStateProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider) {
    return new SearchLoader_Factory(locationsProviderUtilsProvider, customGpsProvider, searchStateProvider, ioCoroutineScopeProvider);
  }

  /**
   * The result has none of its four dependency fields set by this class. Callers going this route
   * must inject before use.
   */
  public static SearchLoader newInstance() {
    return new SearchLoader();
  }
}

/*
 * Sets the four dependency fields of a SearchLoader that is already constructed. The constructor
 * or create stores the providers, and injectMembers reads each one once per call and writes the
 * value through a static setter. SearchLoader_Factory.get calls the same setters directly and in
 * the same order, so both ways of building a loader end in the same state. The coroutine scope
 * must be the binding qualified with AppIoCoroutineScope.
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
public final class SearchLoader_MembersInjector implements MembersInjector<SearchLoader> {
  /**
   * The provider fields are final and set only by the constructor. One injector can therefore
   * serve any number of SearchLoader instances.
   */
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<CarSearchState> searchStateProvider;

  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  /**
   * No null checks are done here. A null provider fails only at the first injectMembers call, when
   * get is called on it.
   */
  public SearchLoader_MembersInjector(Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGpsProvider> customGpsProvider, Provider<CarSearchState> searchStateProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.customGpsProvider = customGpsProvider;
    this.searchStateProvider = searchStateProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
  }

  public static MembersInjector<SearchLoader> create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CustomGpsProvider> customGpsProvider, Provider<CarSearchState> searchStateProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider) {
    return new SearchLoader_MembersInjector(locationsProviderUtilsProvider, customGpsProvider, searchStateProvider, ioCoroutineScopeProvider);
  }

  @Override
  public void injectMembers(SearchLoader instance) {
    // Each line calls get first and assigns afterwards. If searchStateProvider.get() throws, the
    // first two fields are written and ioCoroutineScope keeps its earlier value.
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectCustomGpsProvider(instance, customGpsProvider.get());
    injectSearchState(instance, searchStateProvider.get());
    injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.SearchLoader.locationsProviderUtils")
  public static void injectLocationsProviderUtils(SearchLoader instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.SearchLoader.customGpsProvider")
  public static void injectCustomGpsProvider(SearchLoader instance,
      CustomGpsProvider customGpsProvider) {
    instance.customGpsProvider = customGpsProvider;
  }

  /**
   * Stores the CarSearchState object the provider returned. Whether different loaders see the same
   * state depends on that provider, not on this setter.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.SearchLoader.searchState")
  public static void injectSearchState(SearchLoader instance, CarSearchState searchState) {
    instance.searchState = searchState;
  }

  /**
   * The AppIoCoroutineScope annotation marks which CoroutineScope binding feeds this field. It is
   * the only qualified dependency among the four.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.SearchLoader.ioCoroutineScope")
  @AppIoCoroutineScope
  public static void injectIoCoroutineScope(SearchLoader instance,
      CoroutineScope ioCoroutineScope) {
    instance.ioCoroutineScope = ioCoroutineScope;
  }
}

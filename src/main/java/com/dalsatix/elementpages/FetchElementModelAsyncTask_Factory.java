/*
 * Supplies FetchElementModelAsyncTask instances for Dagger. get() creates a task with the
 * no-argument constructor. It then injects the hike search provider, the location utilities and
 * the search repository from the three stored providers through the members injector's static
 * methods. Every get() returns a new task, which matters because SaveElementModelAsyncTask asks
 * for one each time it runs and an AsyncTask can be executed only once.
 */
package com.dalsatix.elementpages;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.search.HikeSearchProvider;
import com.dalsatix.search.repositories.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchElementModelAsyncTask_Factory implements Factory<FetchElementModelAsyncTask> {
  public final Provider<HikeSearchProvider> hikeSearchProviderProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public FetchElementModelAsyncTask_Factory(Provider<HikeSearchProvider> hikeSearchProviderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.hikeSearchProviderProvider = hikeSearchProviderProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public FetchElementModelAsyncTask get() {
    FetchElementModelAsyncTask instance = newInstance();
    // Each provider is queried on every get(), so whether these dependencies are shared is decided
    // by their bindings, not here.
    FetchElementModelAsyncTask_MembersInjector.injectHikeSearchProvider(instance, hikeSearchProviderProvider.get());
    FetchElementModelAsyncTask_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    FetchElementModelAsyncTask_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    return instance;
  }

  public static FetchElementModelAsyncTask_Factory create(
      Provider<HikeSearchProvider> hikeSearchProviderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new FetchElementModelAsyncTask_Factory(hikeSearchProviderProvider, locationsProviderUtilsProvider, searchRepositoryProvider);
  }

  /**
   * Returns a task with all three fields still null, and it must be injected before doInBackground
   * runs.
   */
  public static FetchElementModelAsyncTask newInstance() {
    return new FetchElementModelAsyncTask();
  }
}

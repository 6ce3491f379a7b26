/*
 * Fills the three injectable fields of an existing FetchElementModelAsyncTask. injectMembers reads
 * one value from each provider and passes it to the static inject methods. The factory also calls
 * those methods after constructing a task, so both paths write the same fields in the same order.
 * The @InjectedFieldSignature annotations name the field that each method writes.
 */
package com.dalsatix.elementpages;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.search.HikeSearchProvider;
import com.dalsatix.search.repositories.SearchRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FetchElementModelAsyncTask_MembersInjector implements MembersInjector<FetchElementModelAsyncTask> {
  public final Provider<HikeSearchProvider> hikeSearchProviderProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public FetchElementModelAsyncTask_MembersInjector(
      Provider<HikeSearchProvider> hikeSearchProviderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.hikeSearchProviderProvider = hikeSearchProviderProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static MembersInjector<FetchElementModelAsyncTask> create(
      Provider<HikeSearchProvider> hikeSearchProviderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new FetchElementModelAsyncTask_MembersInjector(hikeSearchProviderProvider, locationsProviderUtilsProvider, searchRepositoryProvider);
  }

  @Override
  public void injectMembers(FetchElementModelAsyncTask instance) {
    // The order of assignment has no effect, because the task reads none of these fields until
    // doInBackground.
    injectHikeSearchProvider(instance, hikeSearchProviderProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.FetchElementModelAsyncTask.hikeSearchProvider")
  public static void injectHikeSearchProvider(FetchElementModelAsyncTask instance,
      HikeSearchProvider hikeSearchProvider) {
    // Needed only for address models, whose nearby-hike search asks it for the supported element
    // types.
    instance.hikeSearchProvider = hikeSearchProvider;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.FetchElementModelAsyncTask.locationsProviderUtils")
  public static void injectLocationsProviderUtils(FetchElementModelAsyncTask instance,
      LocationsProviderUtils locationsProviderUtils) {
    // Read first in doInBackground to find a locally saved copy of the model.
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.FetchElementModelAsyncTask.searchRepository")
  public static void injectSearchRepository(FetchElementModelAsyncTask instance,
      SearchRepository searchRepository) {
    // Serves every remote fetch: a hike by id, an OSM element by permalink or id, and the
    // nearby-hike search.
    instance.searchRepository = searchRepository;
  }
}

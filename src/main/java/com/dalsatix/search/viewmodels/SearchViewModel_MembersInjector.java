/*
 * Sets the app and searchLoader fields on a SearchViewModel that has already been constructed. The
 * factory calls the static methods directly, while injectMembers reads both providers and assigns
 * app first.
 */
package com.dalsatix.search.viewmodels;

import com.dalsatix.MapApplication;
import com.dalsatix.search.SearchLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<SearchLoader> searchLoaderProvider;

  public SearchViewModel_MembersInjector(Provider<MapApplication> mapApplicationProvider,
      Provider<SearchLoader> searchLoaderProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.searchLoaderProvider = searchLoaderProvider;
  }

  public static MembersInjector<SearchViewModel> create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<SearchLoader> searchLoaderProvider) {
    return new SearchViewModel_MembersInjector(mapApplicationProvider, searchLoaderProvider);
  }

  @Override
  public void injectMembers(SearchViewModel instance) {
    // Until this runs both fields are null, so the view model's constructor cannot use them.
    injectApp(instance, mapApplicationProvider.get());
    injectSearchLoader(instance, searchLoaderProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.search.viewmodels.SearchViewModel.app")
  public static void injectApp(SearchViewModel instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.search.viewmodels.SearchViewModel.searchLoader")
  public static void injectSearchLoader(SearchViewModel instance, SearchLoader searchLoader) {
    // searchLoader is used by updateCategorySearch and updateHikeSearch, which call it without a
    // null check.
    instance.searchLoader = searchLoader;
  }
}

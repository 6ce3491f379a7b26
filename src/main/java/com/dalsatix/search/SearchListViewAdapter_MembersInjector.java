/*
 * Dagger members injector that sets the searchRepository field of an already constructed
 * SearchListViewAdapter. The provider passed to create is kept and queried again on every
 * injectMembers call, which forwards the repository to the static injectSearchRepository; that
 * static method can also be called directly to set the field without going through a provider.
 */
package com.dalsatix.search;

import com.dalsatix.search.repositories.SearchRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SearchListViewAdapter_MembersInjector implements MembersInjector<SearchListViewAdapter> {
  public final Provider<SearchRepository> searchRepositoryProvider;

  public SearchListViewAdapter_MembersInjector(
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static MembersInjector<SearchListViewAdapter> create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchListViewAdapter_MembersInjector(searchRepositoryProvider);
  }

  @Override
public void injectMembers(SearchListViewAdapter instance) {
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.search.SearchListViewAdapter.searchRepository")
  public static void injectSearchRepository(SearchListViewAdapter instance,
      SearchRepository searchRepository) {
    // Assigns the field directly, so the field must stay accessible from this package.
    instance.searchRepository = searchRepository;
  }
}

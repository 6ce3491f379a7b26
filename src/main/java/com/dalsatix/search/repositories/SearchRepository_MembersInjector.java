/*
 * Assigns a SearchRepository's autocompleteSearchProvider and searchService fields after the
 * object is constructed. injectMembers pulls one value from each held provider and sets the fields
 * in that order. The two static methods each set a single field from a value already in hand,
 * which lets the factory inject without creating an injector object.
 */
package com.dalsatix.search.repositories;

import com.dalsatix.search.AutocompleteSearchProvider;
import com.dalsatix.search.SearchService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchRepository_MembersInjector implements MembersInjector<SearchRepository> {
  public final Provider<AutocompleteSearchProvider> autocompleteSearchProvider;

  public final Provider<SearchService> searchServiceProvider;

  public SearchRepository_MembersInjector(
      Provider<AutocompleteSearchProvider> autocompleteSearchProvider,
      Provider<SearchService> searchServiceProvider) {
    this.autocompleteSearchProvider = autocompleteSearchProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  public static MembersInjector<SearchRepository> create(
      Provider<AutocompleteSearchProvider> autocompleteSearchProvider,
      Provider<SearchService> searchServiceProvider) {
    return new SearchRepository_MembersInjector(autocompleteSearchProvider, searchServiceProvider);
  }

  @Override
  public void injectMembers(SearchRepository instance) {
    // No null check is made, so whatever each provider returns is stored as it is.
    injectAutocompleteSearchProvider(instance, autocompleteSearchProvider.get());
    injectSearchService(instance, searchServiceProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.search.repositories.SearchRepository.autocompleteSearchProvider")
  public static void injectAutocompleteSearchProvider(SearchRepository instance,
      AutocompleteSearchProvider autocompleteSearchProvider) {
    // Because this assignment happens outside the constructor, the repository's fields cannot be
    // final and are unset until this runs.
    instance.autocompleteSearchProvider = autocompleteSearchProvider;
  }

  @InjectedFieldSignature("com.dalsatix.search.repositories.SearchRepository.searchService")
  public static void injectSearchService(SearchRepository instance, SearchService searchService) {
    instance.searchService = searchService;
  }
}

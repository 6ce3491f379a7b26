/*
 * Dagger factory that creates a SearchRepository with its no-argument constructor and then fills
 * its two fields, the autocomplete search provider and the search service, through the members
 * injector's static methods. Each dependency is taken from its provider on every get call. Keeping
 * one repository is left to the component, as the singleton scope metadata records.
 */
package com.dalsatix.search.repositories;

import com.dalsatix.search.AutocompleteSearchProvider;
import com.dalsatix.search.SearchService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SearchRepository_Factory implements Factory<SearchRepository> {
  public final Provider<AutocompleteSearchProvider> autocompleteSearchProvider;

  public final Provider<SearchService> searchServiceProvider;

  public SearchRepository_Factory(
      Provider<AutocompleteSearchProvider> autocompleteSearchProvider,
      Provider<SearchService> searchServiceProvider) {
    this.autocompleteSearchProvider = autocompleteSearchProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SearchRepository get() {
    SearchRepository instance = newInstance();
    // Injection order is the autocomplete provider first and then the search service, the same
    // order injectMembers uses.
    SearchRepository_MembersInjector.injectAutocompleteSearchProvider(instance, autocompleteSearchProvider.get());
    SearchRepository_MembersInjector.injectSearchService(instance, searchServiceProvider.get());
    return instance;
  }

  public static SearchRepository_Factory create(
      Provider<AutocompleteSearchProvider> autocompleteSearchProvider,
      Provider<SearchService> searchServiceProvider) {
    return new SearchRepository_Factory(autocompleteSearchProvider, searchServiceProvider);
  }

  public static SearchRepository newInstance() {
    return new SearchRepository();
  }
}

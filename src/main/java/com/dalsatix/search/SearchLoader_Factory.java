/*
 * A Dagger factory that builds SearchLoader by constructor injection. Its dependencies are a
 * SearchRepository, a CoroutineScope qualified as ViewModelIoCoroutineScope and a
 * CoroutineDispatcher qualified as MainDispatcher, as listed in the QualifierMetadata annotation.
 * get() reads all three providers and passes the values to the constructor in the same order, so
 * each call yields a new loader.
 */
package com.dalsatix.search;

import com.dalsatix.search.repositories.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.ViewModelIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchLoader_Factory implements Factory<SearchLoader> {
  public final Provider<SearchRepository> repositoryProvider;

  // Must be bound to the ViewModelIoCoroutineScope-qualified scope, not to an unqualified
  // CoroutineScope.
  public final Provider<CoroutineScope> scopeProvider;

  // Must be bound to the MainDispatcher-qualified dispatcher.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SearchLoader_Factory(Provider<SearchRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchLoader get() {
    return newInstance(repositoryProvider.get(), scopeProvider.get(), dispatcherProvider.get());
  }

  public static SearchLoader_Factory create(Provider<SearchRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SearchLoader_Factory(repositoryProvider, scopeProvider, dispatcherProvider);
  }

  // The arguments must keep the order of SearchLoader's constructor: repository, then scope, then
  // dispatcher.
  public static SearchLoader newInstance(SearchRepository repository, CoroutineScope scope,
      CoroutineDispatcher dispatcher) {
    return new SearchLoader(repository, scope, dispatcher);
  }
}

/*
 * Builds QuerySearchLoader objects for Dagger from a search repository and two coroutine
 * dispatchers. get() resolves all three providers and passes them to newInstance, which calls the
 * loader's constructor; create() is the static entry point a component uses to build the factory.
 */
package com.dalsatix.activities;

import com.dalsatix.search.repositories.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier list names the two dispatcher bindings this factory draws on: main and IO.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuerySearchLoader_Factory implements Factory<QuerySearchLoader> {
  public final Provider<SearchRepository> repositoryProvider;

  // Same CoroutineDispatcher type as the IO provider, so only the position in the constructor and
  // create() keeps the main and IO dispatchers from being swapped.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public QuerySearchLoader_Factory(Provider<SearchRepository> repositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public QuerySearchLoader get() {
    // Calls all three providers on every get() and returns a new loader each time; no caching
    // happens in this factory.
    return newInstance(repositoryProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static QuerySearchLoader_Factory create(Provider<SearchRepository> repositoryProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new QuerySearchLoader_Factory(repositoryProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  // Also usable directly, for example in tests, to build a loader from plain values without any
  // providers.
  public static QuerySearchLoader newInstance(SearchRepository repository,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher ioDispatcher) {
    return new QuerySearchLoader(repository, mainDispatcher, ioDispatcher);
  }
}

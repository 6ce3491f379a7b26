/*
 * Builds QuerySearchAsyncTask objects for Dagger: get creates a bare task through newInstance,
 * then fills its search repository and its thread pool executors through the static injector
 * helpers, in that order. Each get asks both providers again, so every call yields a new task, and
 * whether the injected values are shared depends on the providers.
 */
package com.dalsatix.activities;

import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuerySearchAsyncTask_Factory implements Factory<QuerySearchAsyncTask> {
  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public QuerySearchAsyncTask_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
  }

  @Override
  public QuerySearchAsyncTask get() {
    // The no-argument constructor is used, so both fields stay null until the two inject calls
    // below run.
    QuerySearchAsyncTask instance = newInstance();
    QuerySearchAsyncTask_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
    QuerySearchAsyncTask_MembersInjector.injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    return instance;
  }

  public static QuerySearchAsyncTask_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider) {
    return new QuerySearchAsyncTask_Factory(searchRepositoryProvider, threadPoolExecutorsProvider);
  }

  public static QuerySearchAsyncTask newInstance() {
    return new QuerySearchAsyncTask();
  }
}

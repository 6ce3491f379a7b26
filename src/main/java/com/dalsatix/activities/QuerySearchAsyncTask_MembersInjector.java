/*
 * Sets the two injectable fields of an existing QuerySearchAsyncTask. injectMembers pulls one
 * value from each stored provider and writes it through the static helpers, which the factory in
 * the same package also calls directly. The helpers assign straight to the fields, so those fields
 * must stay non-private and keep the names given in the annotations.
 */
package com.dalsatix.activities;

import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class QuerySearchAsyncTask_MembersInjector implements MembersInjector<QuerySearchAsyncTask> {
  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public QuerySearchAsyncTask_MembersInjector(Provider<SearchRepository> searchRepositoryProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
  }

  public static MembersInjector<QuerySearchAsyncTask> create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider) {
    return new QuerySearchAsyncTask_MembersInjector(searchRepositoryProvider, threadPoolExecutorsProvider);
  }

  @Override
  public void injectMembers(QuerySearchAsyncTask instance) {
    // Repository first, then executors; neither helper reads the other field, so the order does
    // not change the result.
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.QuerySearchAsyncTask.searchRepository")
  public static void injectSearchRepository(QuerySearchAsyncTask instance,
      SearchRepository searchRepository) {
    // Overwrites any value already present, and a null argument is stored as it is.
    instance.searchRepository = searchRepository;
  }

  @InjectedFieldSignature("com.dalsatix.activities.QuerySearchAsyncTask.threadPoolExecutors")
  public static void injectThreadPoolExecutors(QuerySearchAsyncTask instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }
}

/*
 * A Dagger factory for SearchService. get() builds the service with its no-argument constructor
 * and then fills its httpUtils, threadPoolExecutors and discoverProvider fields through
 * SearchService_MembersInjector, reading each provider once per call. The ScopeMetadata annotation
 * marks the type as Singleton, but get() itself makes a new instance every time it is called.
 */
package com.dalsatix.search;

import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchService_Factory implements Factory<SearchService> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<DiscoverProvider> discoverProviderProvider;

  public SearchService_Factory(Provider<HttpUtils> httpUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<DiscoverProvider> discoverProviderProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.discoverProviderProvider = discoverProviderProvider;
  }

  @Override
  public SearchService get() {
    // Construction comes first because field injection needs an existing instance. Until all three
    // fields are set, both search methods would find null dependencies.
    SearchService instance = newInstance();
    SearchService_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    SearchService_MembersInjector.injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    SearchService_MembersInjector.injectDiscoverProvider(instance, discoverProviderProvider.get());
    return instance;
  }

  // The static create only wraps the three providers; no service is built until get() is called.
  public static SearchService_Factory create(Provider<HttpUtils> httpUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<DiscoverProvider> discoverProviderProvider) {
    return new SearchService_Factory(httpUtilsProvider, threadPoolExecutorsProvider, discoverProviderProvider);
  }

  // Returns an uninjected service whose three dependency fields are still null.
  public static SearchService newInstance() {
    return new SearchService();
  }
}

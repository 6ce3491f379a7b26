/*
 * A Dagger members injector that fills the three @Inject fields of an existing SearchService:
 * httpUtils, threadPoolExecutors and discoverProvider. injectMembers reads each provider once per
 * call, in that order, and passes the values to one static method per field. Those static methods
 * are also called directly by SearchService_Factory right after it constructs the service, so
 * field assignment is defined in this one place for both paths. Each @InjectedFieldSignature
 * annotation records the fully qualified name of the field that its method writes.
 */
package com.dalsatix.search;

import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchService_MembersInjector implements MembersInjector<SearchService> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<DiscoverProvider> discoverProviderProvider;

  public SearchService_MembersInjector(Provider<HttpUtils> httpUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<DiscoverProvider> discoverProviderProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.discoverProviderProvider = discoverProviderProvider;
  }

  public static MembersInjector<SearchService> create(Provider<HttpUtils> httpUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<DiscoverProvider> discoverProviderProvider) {
    return new SearchService_MembersInjector(httpUtilsProvider, threadPoolExecutorsProvider, discoverProviderProvider);
  }

  @Override
  public void injectMembers(SearchService instance) {
    // Each provider is read on every call, so two injected services may receive different
    // dependency instances, depending on how each provider is scoped.
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectDiscoverProvider(instance, discoverProviderProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.search.SearchService.httpUtils")
  public static void injectHttpUtils(SearchService instance, HttpUtils httpUtils) {
    // Plain field assignment with no checks, so a null argument leaves httpUtils null.
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.search.SearchService.threadPoolExecutors")
  public static void injectThreadPoolExecutors(SearchService instance,
      ThreadPoolExecutors threadPoolExecutors) {
    // The service submits all of its search tasks through this executor holder.
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.search.SearchService.discoverProvider")
  public static void injectDiscoverProvider(SearchService instance,
      DiscoverProvider discoverProvider) {
    // Writes the discoverProvider field. It is set with the other two dependencies but is not read
    // by the search methods in SearchService.
    instance.discoverProvider = discoverProvider;
  }
}

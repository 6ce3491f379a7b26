/*
 * Builds HikeSearchResultsAdapter instances for Dagger: get() constructs the adapter with its
 * no-argument constructor and then sets seven dependencies one by one through
 * HikeSearchResultsAdapter_MembersInjector, taking each from its own provider. The empty scope
 * metadata and the absence of any cached field mean every get() call yields a separate adapter
 * with freshly requested dependencies. The constructor and create only store providers, and no
 * dependency is requested until get() runs.
 */
package com.dalsatix.search;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@QualifierMetadata
@ScopeMetadata
public final class HikeSearchResultsAdapter_Factory implements Factory<HikeSearchResultsAdapter> {
  private final Provider<AnalyticsController> analyticsControllerProvider;

  private final Provider<ElementModelLoader> elementModelLoaderProvider;

  private final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  private final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  private final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  private final Provider<SubscriptionController> subscriptionControllerProvider;

  private final Provider<ElementSavedStateUpdater> elementSavedStateUpdaterProvider;

  public HikeSearchResultsAdapter_Factory(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ElementSavedStateUpdater> elementSavedStateUpdaterProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.elementModelLoaderProvider = elementModelLoaderProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.elementSavedStateUpdaterProvider = elementSavedStateUpdaterProvider;
  }

  @Override
  public HikeSearchResultsAdapter get() {
    // The adapter is fully constructed before any member is set, so its constructor cannot rely on
    // injected fields; they become usable only after get() returns.
    HikeSearchResultsAdapter instance = newInstance();
    // Each provider is asked exactly once per call and in this order, so a provider that creates
    // new objects gives each adapter its own instance.
    HikeSearchResultsAdapter_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    HikeSearchResultsAdapter_MembersInjector.injectElementModelLoader(instance, elementModelLoaderProvider.get());
    HikeSearchResultsAdapter_MembersInjector.injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
    HikeSearchResultsAdapter_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    HikeSearchResultsAdapter_MembersInjector.injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    HikeSearchResultsAdapter_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    // The saved-state updater is set last, and the adapter hands it to every ViewHolder, so no
    // holder should be created until get() has finished.
    HikeSearchResultsAdapter_MembersInjector.injectSavedStateUpdater(instance, elementSavedStateUpdaterProvider.get());
    return instance;
  }

  public static HikeSearchResultsAdapter_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ElementSavedStateUpdater> elementSavedStateUpdaterProvider) {
    return new HikeSearchResultsAdapter_Factory(analyticsControllerProvider, elementModelLoaderProvider, hikeSearchUriHandlerProvider, locationsProviderUtilsProvider, threadPoolExecutorsProvider, subscriptionControllerProvider, elementSavedStateUpdaterProvider);
  }

  // newInstance on its own returns an adapter whose injected members are all still null; a caller
  // using it directly must set those members before the adapter creates view holders.
  public static HikeSearchResultsAdapter newInstance() {
    return new HikeSearchResultsAdapter();
  }
}

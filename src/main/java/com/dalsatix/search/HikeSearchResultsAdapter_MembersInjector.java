/*
 * Fills the injectable fields of a HikeSearchResultsAdapter from seven Providers handed in when
 * the injector is built. injectMembers asks each provider for a value in turn and passes it to a
 * matching static inject method, which writes one field on the given instance. The static methods
 * can also be called alone to set a single field. The create factory only forwards its arguments
 * to the constructor, so both build the same injector. The providers stay held for the injector's
 * lifetime, so every injectMembers call asks them again.
 */
package com.dalsatix.search;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HikeSearchResultsAdapter_MembersInjector implements MembersInjector<HikeSearchResultsAdapter> {
  /**
   * Providers are stored instead of values so each injection asks for a value at that moment;
   * whether that is a new object or a shared one is decided by the Provider.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<ElementModelLoader> elementModelLoaderProvider;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<ElementSavedStateUpdater> savedStateUpdaterProvider;

  /**
   * Arguments are stored as given with no null check, so a null provider only fails later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public HikeSearchResultsAdapter_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ElementSavedStateUpdater> savedStateUpdaterProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.elementModelLoaderProvider = elementModelLoaderProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.savedStateUpdaterProvider = savedStateUpdaterProvider;
  }

  /**
   * Each parameter has a different Provider type argument, so passing them in the wrong order to
   * the constructor fails to compile.
   */
  public static MembersInjector<HikeSearchResultsAdapter> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ElementSavedStateUpdater> savedStateUpdaterProvider) {
    return new HikeSearchResultsAdapter_MembersInjector(analyticsControllerProvider, elementModelLoaderProvider, hikeSearchUriHandlerProvider, locationsProviderUtilsProvider, threadPoolExecutorsProvider, subscriptionControllerProvider, savedStateUpdaterProvider);
  }

  /**
   * Each get is followed at once by its field write, in the order below; if a provider throws, the
   * fields before it are already set on the instance and the ones after it stay untouched.
   */
  @Override
  public void injectMembers(HikeSearchResultsAdapter instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectElementModelLoader(instance, elementModelLoaderProvider.get());
    injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectSavedStateUpdater(instance, savedStateUpdaterProvider.get());
  }

  /**
   * The field is written directly from this class, so HikeSearchResultsAdapter must keep it
   * visible within the package.
   */
  @InjectedFieldSignature("com.dalsatix.search.HikeSearchResultsAdapter.analyticsController")
  public static void injectAnalyticsController(HikeSearchResultsAdapter instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.search.HikeSearchResultsAdapter.elementModelLoader")
  public static void injectElementModelLoader(HikeSearchResultsAdapter instance,
      ElementModelLoader elementModelLoader) {
    instance.elementModelLoader = elementModelLoader;
  }

  @InjectedFieldSignature("com.dalsatix.search.HikeSearchResultsAdapter.hikeSearchUriHandler")
  public static void injectHikeSearchUriHandler(HikeSearchResultsAdapter instance,
      HikeSearchUriHandler hikeSearchUriHandler) {
    instance.hikeSearchUriHandler = hikeSearchUriHandler;
  }

  @InjectedFieldSignature("com.dalsatix.search.HikeSearchResultsAdapter.locationsProviderUtils")
  public static void injectLocationsProviderUtils(HikeSearchResultsAdapter instance,
      LocationsProviderUtils locationsProviderUtils) {
    // The adapter keeps no field for this dependency.
  }

  @InjectedFieldSignature("com.dalsatix.search.HikeSearchResultsAdapter.threadPoolExecutors")
  public static void injectThreadPoolExecutors(HikeSearchResultsAdapter instance,
      ThreadPoolExecutors threadPoolExecutors) {
    // The adapter keeps no field for this dependency.
  }

  /**
   * Like the others, this overwrites any value the field already held, so calling injectMembers
   * twice replaces every stored dependency.
   */
  @InjectedFieldSignature("com.dalsatix.search.HikeSearchResultsAdapter.subscriptionController")
  public static void injectSubscriptionController(HikeSearchResultsAdapter instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.search.HikeSearchResultsAdapter.savedStateUpdater")
  public static void injectSavedStateUpdater(HikeSearchResultsAdapter instance,
      ElementSavedStateUpdater savedStateUpdater) {
    instance.savedStateUpdater = savedStateUpdater;
  }
}

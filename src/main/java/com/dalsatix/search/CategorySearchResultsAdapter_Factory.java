/*
 * Produces CategorySearchResultsAdapter objects for dependency injection. Each get() calls the
 * no-argument constructor, then sets the analytics controller and the search URI handler through
 * the static setters of the matching members injector. Both providers are queried on every get()
 * and no scope is recorded, so each call returns a new adapter injected on its own.
 */
package com.dalsatix.search;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategorySearchResultsAdapter_Factory implements Factory<CategorySearchResultsAdapter> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  public CategorySearchResultsAdapter_Factory(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
  }

  @Override
  public CategorySearchResultsAdapter get() {
    // The adapter is constructed before anything is injected, so both fields are still null while
    // its constructor runs.
    CategorySearchResultsAdapter instance = newInstance();
    CategorySearchResultsAdapter_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    CategorySearchResultsAdapter_MembersInjector.injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
    return instance;
  }

  public static CategorySearchResultsAdapter_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider) {
    return new CategorySearchResultsAdapter_Factory(analyticsControllerProvider, hikeSearchUriHandlerProvider);
  }

  // Returns an adapter with no fields injected; a caller using this directly must inject them
  // afterwards.
  public static CategorySearchResultsAdapter newInstance() {
    return new CategorySearchResultsAdapter();
  }
}

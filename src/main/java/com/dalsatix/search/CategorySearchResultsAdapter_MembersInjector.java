/*
 * Assigns the analytics controller and the search URI handler to an existing
 * CategorySearchResultsAdapter. injectMembers takes one value from each provider per call and
 * writes it through a static setter. The adapter's factory calls these same setters right after
 * construction, so both paths set the fields the same way.
 */
package com.dalsatix.search;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategorySearchResultsAdapter_MembersInjector implements MembersInjector<CategorySearchResultsAdapter> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  public CategorySearchResultsAdapter_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
  }

  public static MembersInjector<CategorySearchResultsAdapter> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider) {
    return new CategorySearchResultsAdapter_MembersInjector(analyticsControllerProvider, hikeSearchUriHandlerProvider);
  }

  @Override
  public void injectMembers(CategorySearchResultsAdapter instance) {
    // The analytics controller is written first, then the URI handler; each setter only writes its
    // own field.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
  }

  /**
   * Writes the field directly, so the adapter's field must not be private and the adapter must
   * stay in this package.
   */
  @InjectedFieldSignature("com.dalsatix.search.CategorySearchResultsAdapter.analyticsController")
  public static void injectAnalyticsController(CategorySearchResultsAdapter instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.search.CategorySearchResultsAdapter.hikeSearchUriHandler")
  public static void injectHikeSearchUriHandler(CategorySearchResultsAdapter instance,
      HikeSearchUriHandler hikeSearchUriHandler) {
    instance.hikeSearchUriHandler = hikeSearchUriHandler;
  }
}

/*
 * A Dagger members injector that assigns an AnalyticsController to the public analyticsController
 * field of an existing RecentSearchesAdapter. injectMembers takes the value from the provider on
 * each call. The static injectAnalyticsController is shared with RecentSearchesAdapter_Factory,
 * which calls it directly after construction.
 */
package com.dalsatix.search;

import com.dalsatix.analytics.AnalyticsController;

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
public final class RecentSearchesAdapter_MembersInjector implements MembersInjector<RecentSearchesAdapter> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public RecentSearchesAdapter_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<RecentSearchesAdapter> create(
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new RecentSearchesAdapter_MembersInjector(analyticsControllerProvider);
  }

  @Override
  public void injectMembers(RecentSearchesAdapter instance) {
    // Reads the provider again on every call, so injecting two adapters may give each one a
    // different controller instance, depending on the provider's scope.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  // The annotation records the fully qualified name of the field that this method writes.
  @InjectedFieldSignature("com.dalsatix.search.RecentSearchesAdapter.analyticsController")
  public static void injectAnalyticsController(RecentSearchesAdapter instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}

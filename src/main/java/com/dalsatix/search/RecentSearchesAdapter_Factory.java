/*
 * A Dagger factory for RecentSearchesAdapter. get() builds the adapter with its no-argument
 * constructor and then sets its analyticsController field through
 * RecentSearchesAdapter_MembersInjector. A new adapter comes back on each call, and the controller
 * is read from the provider on each call.
 */
package com.dalsatix.search;

import com.dalsatix.analytics.AnalyticsController;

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
    "rawtypes"
})
public final class RecentSearchesAdapter_Factory implements Factory<RecentSearchesAdapter> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public RecentSearchesAdapter_Factory(
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public RecentSearchesAdapter get() {
    RecentSearchesAdapter instance = newInstance();
    // Field injection has to follow construction, because the field is assigned on an instance
    // that already exists.
    RecentSearchesAdapter_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    return instance;
  }

  public static RecentSearchesAdapter_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new RecentSearchesAdapter_Factory(analyticsControllerProvider);
  }

  // Builds a bare adapter whose analyticsController stays null until something injects it.
  public static RecentSearchesAdapter newInstance() {
    return new RecentSearchesAdapter();
  }
}

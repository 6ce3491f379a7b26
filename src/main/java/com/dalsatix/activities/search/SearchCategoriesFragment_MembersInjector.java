/*
 * Fills SearchCategoriesFragment's injected fields from Dagger providers. The constructor or
 * create() stores one provider per field, and injectMembers takes a value from each and assigns it
 * through a static setter. The scope provider carries the ActivityIoCoroutineScope qualifier, so
 * Dagger binds it to the CoroutineScope marked with that qualifier rather than an unqualified one.
 */
package com.dalsatix.activities.search;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.ActivityIoCoroutineScope;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("com.dalsatix.di.ActivityIoCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchCategoriesFragment_MembersInjector implements MembersInjector<SearchCategoriesFragment> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  // Qualified binding, as recorded in QualifierMetadata above, not a plain CoroutineScope.
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public SearchCategoriesFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
  }

  public static MembersInjector<SearchCategoriesFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider) {
    return new SearchCategoriesFragment_MembersInjector(analyticsControllerProvider, ioCoroutineScopeProvider);
  }

  @Override
  public void injectMembers(SearchCategoriesFragment instance) {
    // Providers are asked in field order on every call; whether get() returns a shared or a new
    // instance depends on each binding's scope.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.search.SearchCategoriesFragment.analyticsController")
  public static void injectAnalyticsController(SearchCategoriesFragment instance,
      AnalyticsController analyticsController) {
    // Writes the field directly, so the field must not be private in SearchCategoriesFragment.
    instance.analyticsController = analyticsController;
  }

  // The signature string names the exact field this setter writes.
  @InjectedFieldSignature("com.dalsatix.activities.search.SearchCategoriesFragment.ioCoroutineScope")
  @ActivityIoCoroutineScope
  public static void injectIoCoroutineScope(SearchCategoriesFragment instance,
      CoroutineScope ioCoroutineScope) {
    instance.ioCoroutineScope = ioCoroutineScope;
  }
}

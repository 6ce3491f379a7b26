/*
 * Injects the single AnalyticsController field of SearchFragment: injectMembers asks the provider
 * for a value at call time and passes it to the static setter, which assigns the package-visible
 * field directly.
 */
package com.dalsatix.activities.search;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public SearchFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new SearchFragment_MembersInjector(analyticsControllerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  // The annotation names the exact field written, so renaming the field in SearchFragment means
  // changing this string to match.
  @InjectedFieldSignature("com.dalsatix.activities.search.SearchFragment.analyticsController")
  public static void injectAnalyticsController(SearchFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}

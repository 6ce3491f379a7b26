/*
 * Fills the analyticsController field of an ElementStatsFragment from a Provider of
 * AnalyticsController. create wraps the provider in a new injector, and injectMembers asks the
 * provider for a value on each call. The static injectAnalyticsController does the plain field
 * write, so it can be used without an injector instance.
 */
package com.dalsatix.elementpages.ui;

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
public final class ElementStatsFragment_MembersInjector implements MembersInjector<ElementStatsFragment> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public ElementStatsFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<ElementStatsFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new ElementStatsFragment_MembersInjector(analyticsControllerProvider);
  }

  @Override
  public void injectMembers(ElementStatsFragment instance) {
    // get runs on every injection, so whether fragments share one controller depends on how the
    // provider is bound.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.ui.ElementStatsFragment.analyticsController")
  public static void injectAnalyticsController(ElementStatsFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}

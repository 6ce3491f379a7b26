/*
 * Fills the analyticsController field of a SimpleOnboardingFragment from a provider. injectMembers
 * fetches a value on each call and hands it to the static setter.
 * LocationInfoFragment_MembersInjector calls the same setter, so both classes set the field in one
 * place.
 */
package com.dalsatix.activities.onboarding.simplePages;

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
public final class SimpleOnboardingFragment_MembersInjector implements MembersInjector<SimpleOnboardingFragment> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  // Holds the provider for the life of this injector.
  public SimpleOnboardingFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<SimpleOnboardingFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new SimpleOnboardingFragment_MembersInjector(analyticsControllerProvider);
  }

  @Override
  public void injectMembers(SimpleOnboardingFragment instance) {
    // A fresh get() per injection; whether instances are shared depends on the provider behind it.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.onboarding.simplePages.SimpleOnboardingFragment.analyticsController")
  public static void injectAnalyticsController(SimpleOnboardingFragment instance,
      AnalyticsController analyticsController) {
    // Plain field assignment; a null from the provider would be stored as is.
    instance.analyticsController = analyticsController;
  }
}

/*
 * Fills the three injectable fields of a TrialOfferFragment from providers supplied at
 * construction. Each time injectMembers runs, it calls get on every provider and hands the values
 * to the static inject methods. Those methods assign the fields directly, so the fields must be
 * visible within this package.
 */
package com.dalsatix.activities;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.DefaultDispatcher;
import com.dalsatix.di.MainDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Names the two qualifiers that tell the two CoroutineDispatcher providers apart.
 */
@QualifierMetadata({
    "com.dalsatix.di.DefaultDispatcher",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class TrialOfferFragment_MembersInjector implements MembersInjector<TrialOfferFragment> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  // Supplies the dispatcher qualified as DefaultDispatcher; swapping it with
  // mainDispatcherProvider would still compile, but each field would get the other dispatcher.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public TrialOfferFragment_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<TrialOfferFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new TrialOfferFragment_MembersInjector(analyticsControllerProvider, defaultDispatcherProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(TrialOfferFragment instance) {
    // Fields are set in order: analytics controller, then default dispatcher, then main
    // dispatcher. A provider that throws leaves the later fields unset.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectDefaultDispatcher(instance, defaultDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.TrialOfferFragment.analyticsController")
  public static void injectAnalyticsController(TrialOfferFragment instance,
      AnalyticsController analyticsController) {
    // Being static, this lets a caller set the field with a value it already holds, without going
    // through a provider.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.TrialOfferFragment.defaultDispatcher")
  public static void injectDefaultDispatcher(TrialOfferFragment instance,
      @DefaultDispatcher CoroutineDispatcher defaultDispatcher) {
    instance.defaultDispatcher = defaultDispatcher;
  }

  @InjectedFieldSignature("com.dalsatix.activities.TrialOfferFragment.mainDispatcher")
  public static void injectMainDispatcher(TrialOfferFragment instance,
      @MainDispatcher CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}

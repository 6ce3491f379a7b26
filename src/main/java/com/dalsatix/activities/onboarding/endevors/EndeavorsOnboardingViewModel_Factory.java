/*
 * Builds endeavors-onboarding view models for the container. Each get makes a new instance with
 * the no-argument constructor, then fills its three injected fields through the members injector's
 * static setters. Every dependency is fetched from its provider at that moment, and nothing is
 * cached.
 */
package com.dalsatix.activities.onboarding.endevors;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.endeavors.EndeavorListFactory;
import com.dalsatix.settings.SettingsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndeavorsOnboardingViewModel_Factory implements Factory<EndeavorsOnboardingViewModel> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<EndeavorListFactory> listFactoryProvider;

  public EndeavorsOnboardingViewModel_Factory(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<EndeavorListFactory> listFactoryProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.listFactoryProvider = listFactoryProvider;
  }

  @Override
  public EndeavorsOnboardingViewModel get() {
    // The constructor takes no dependencies, so the object is complete only after all three
    // setters below have run. A provider that throws leaves it partly filled and unreturned.
    EndeavorsOnboardingViewModel instance = newInstance();
    EndeavorsOnboardingViewModel_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    EndeavorsOnboardingViewModel_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    EndeavorsOnboardingViewModel_MembersInjector.injectListFactory(instance, listFactoryProvider.get());
    return instance;
  }

  /**
   * Returns a new factory over the given providers on every call.
   */
  public static EndeavorsOnboardingViewModel_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<EndeavorListFactory> listFactoryProvider) {
    return new EndeavorsOnboardingViewModel_Factory(analyticsControllerProvider, settingsControllerProvider, listFactoryProvider);
  }

  /**
   * Yields a bare instance whose injected fields are still unset.
   */
  public static EndeavorsOnboardingViewModel newInstance() {
    return new EndeavorsOnboardingViewModel();
  }
}

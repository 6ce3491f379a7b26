/*
 * Fills the three injected fields of an endeavors-onboarding view model. injectMembers takes one
 * value from each stored provider, in order, and hands it to a static setter that assigns one
 * field. The view model's factory calls the same setters directly, so both paths write the fields
 * the same way.
 */
package com.dalsatix.activities.onboarding.endevors;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.endeavors.EndeavorListFactory;
import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EndeavorsOnboardingViewModel_MembersInjector implements MembersInjector<EndeavorsOnboardingViewModel> {
  /**
   * Providers are only stored here; each is asked for a new value at every injectMembers call.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<EndeavorListFactory> listFactoryProvider;

  public EndeavorsOnboardingViewModel_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<EndeavorListFactory> listFactoryProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.listFactoryProvider = listFactoryProvider;
  }

  /**
   * Same as the constructor: each call returns a new injector over the given providers.
   */
  public static MembersInjector<EndeavorsOnboardingViewModel> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<EndeavorListFactory> listFactoryProvider) {
    return new EndeavorsOnboardingViewModel_MembersInjector(analyticsControllerProvider, settingsControllerProvider, listFactoryProvider);
  }

  @Override
  public void injectMembers(EndeavorsOnboardingViewModel instance) {
    // The order is analytics, settings, then list factory. If a provider throws, fields already
    // set stay set and the rest stay untouched.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectListFactory(instance, listFactoryProvider.get());
  }

  /**
   * Plain assignment with no checks. The field must be writable from this package for this to
   * compile.
   */
  @InjectedFieldSignature("com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel.analyticsController")
  public static void injectAnalyticsController(EndeavorsOnboardingViewModel instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel.settingsController")
  public static void injectSettingsController(EndeavorsOnboardingViewModel instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  /**
   * Overwrites any earlier value, so running injection twice just reassigns the field.
   */
  @InjectedFieldSignature("com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel.listFactory")
  public static void injectListFactory(EndeavorsOnboardingViewModel instance,
      EndeavorListFactory listFactory) {
    instance.listFactory = listFactory;
  }
}

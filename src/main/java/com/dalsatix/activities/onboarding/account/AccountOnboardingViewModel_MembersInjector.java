/*
 * Assigns the analytics and settings controllers to an existing AccountOnboardingViewModel. The
 * view model factory calls the static setters directly, while injectMembers resolves both
 * providers itself and applies them in order.
 */
package com.dalsatix.activities.onboarding.account;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.settings.SettingsController;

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
    "KotlinInternalInJava"
})
public final class AccountOnboardingViewModel_MembersInjector implements MembersInjector<AccountOnboardingViewModel> {
  // Resolved on every injectMembers call, so injecting two view models makes two get() calls on
  // it.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public AccountOnboardingViewModel_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  public static MembersInjector<AccountOnboardingViewModel> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new AccountOnboardingViewModel_MembersInjector(analyticsControllerProvider, settingsControllerProvider);
  }

  // Analytics is assigned before settings. If the settings provider throws, the analytics field is
  // already set.
  @Override
  public void injectMembers(AccountOnboardingViewModel instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  // A plain field write with no null check, so a null argument leaves the field null.
  @InjectedFieldSignature("com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel.analyticsController")
  public static void injectAnalyticsController(AccountOnboardingViewModel instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  // Used by AccountOnboardingViewModel_Factory.get right after construction, with a value taken
  // from that factory's own settings provider.
  @InjectedFieldSignature("com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel.settingsController")
  public static void injectSettingsController(AccountOnboardingViewModel instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}

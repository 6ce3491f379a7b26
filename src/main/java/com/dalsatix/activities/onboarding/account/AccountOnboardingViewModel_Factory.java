/*
 * Builds AccountOnboardingViewModel instances on demand. The account controller goes to the
 * constructor, while the analytics and settings controllers are set afterwards through the view
 * model's members injector. Each get() call resolves all three providers again and returns a new
 * view model.
 */
package com.dalsatix.activities.onboarding.account;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.subscription.AccountController;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountOnboardingViewModel_Factory implements Factory<AccountOnboardingViewModel> {
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public AccountOnboardingViewModel_Factory(
      Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public AccountOnboardingViewModel get() {
    // Constructor injection comes first because field injection needs an existing instance.
    AccountOnboardingViewModel instance = newInstance(accountControllerProvider.get());
    // Both fields are filled before the instance is returned, so callers of get() never receive
    // the view model with these two controllers unset. The constructor itself runs without them.
    AccountOnboardingViewModel_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    AccountOnboardingViewModel_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    return instance;
  }

  public static AccountOnboardingViewModel_Factory create(
      Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new AccountOnboardingViewModel_Factory(accountControllerProvider, analyticsControllerProvider, settingsControllerProvider);
  }

  // Builds the view model from an already resolved controller without touching any provider or
  // injecting fields, so both field-injected controllers stay unset.
  public static AccountOnboardingViewModel newInstance(AccountController accountController) {
    return new AccountOnboardingViewModel(accountController);
  }
}

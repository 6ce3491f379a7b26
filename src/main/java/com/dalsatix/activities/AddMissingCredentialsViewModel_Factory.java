/*
 * Builds AddMissingCredentialsViewModel from an AccountController and an AnalyticsController. get
 * resolves both providers and passes the results to newInstance, so nothing is cached here and
 * each get call yields a new view model. create is the static entry for wiring the providers in.
 */
package com.dalsatix.activities;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.subscription.AccountController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddMissingCredentialsViewModel_Factory implements Factory<AddMissingCredentialsViewModel> {
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public AddMissingCredentialsViewModel_Factory(
      Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public AddMissingCredentialsViewModel get() {
    return newInstance(accountControllerProvider.get(), analyticsControllerProvider.get());
  }

  public static AddMissingCredentialsViewModel_Factory create(
      Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new AddMissingCredentialsViewModel_Factory(accountControllerProvider, analyticsControllerProvider);
  }

  /**
   * Direct construction for callers that already hold both controllers, with no provider lookup.
   */
  public static AddMissingCredentialsViewModel newInstance(AccountController accountController,
      AnalyticsController analyticsController) {
    return new AddMissingCredentialsViewModel(accountController, analyticsController);
  }
}

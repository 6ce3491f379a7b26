/*
 * Builds CardViewElementRowDefinition objects for Dagger from three Providers: an account
 * controller, an analytics controller and a sponsored-routes feature. Callers get the factory
 * through create and then call get, which pulls one value from each Provider and hands them to
 * newInstance, which runs the constructor.
 */
package com.dalsatix.elementpages.toyota;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.settings.SponsoredRoutesFeature;
import com.dalsatix.subscription.AccountController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation records ViewModelScoped for the component. The factory itself caches no
 * instance, so each get builds a new object.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class CardViewElementRowDefinition_Factory implements Factory<CardViewElementRowDefinition> {
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SponsoredRoutesFeature> sponsoredRoutesFeatureProvider;

  public CardViewElementRowDefinition_Factory(
      Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SponsoredRoutesFeature> sponsoredRoutesFeatureProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.sponsoredRoutesFeatureProvider = sponsoredRoutesFeatureProvider;
  }

  @Override
  public CardViewElementRowDefinition get() {
    // Each call asks all three Providers again, in the constructor's parameter order, so what is
    // shared between calls depends on how those Providers are bound.
    return newInstance(accountControllerProvider.get(), analyticsControllerProvider.get(), sponsoredRoutesFeatureProvider.get());
  }

  public static CardViewElementRowDefinition_Factory create(
      Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SponsoredRoutesFeature> sponsoredRoutesFeatureProvider) {
    return new CardViewElementRowDefinition_Factory(accountControllerProvider, analyticsControllerProvider, sponsoredRoutesFeatureProvider);
  }

  /**
   * Static, so code that already holds resolved values can build the object without any Providers.
   */
  public static CardViewElementRowDefinition newInstance(AccountController accountController,
      AnalyticsController analyticsController,
      SponsoredRoutesFeature sponsoredRoutesFeature) {
    return new CardViewElementRowDefinition(accountController, analyticsController, sponsoredRoutesFeature);
  }
}

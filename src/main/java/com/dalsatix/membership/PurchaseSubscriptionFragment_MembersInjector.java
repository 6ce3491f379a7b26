/*
 * Sets the three controller fields of a PurchaseSubscriptionFragment from providers supplied at
 * construction. injectMembers asks each provider for an instance and passes it to the matching
 * static setter, in the order subscription, analytics, account. The static setters write straight
 * to the fragment's fields and can also be called on their own.
 */
package com.dalsatix.membership;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PurchaseSubscriptionFragment_MembersInjector implements MembersInjector<PurchaseSubscriptionFragment> {
  /**
   * Each provider is queried on every injectMembers call, so whether a fragment gets a shared or a
   * fresh controller depends on how the provider is scoped.
   */
  public final Provider<SubscriptionController> subscriptionControllerProvider;
  public final Provider<AnalyticsController> analyticsControllerProvider;
  public final Provider<AccountController> accountControllerProvider;

  public PurchaseSubscriptionFragment_MembersInjector(Provider<SubscriptionController> provider, Provider<AnalyticsController> provider2, Provider<AccountController> provider3) {
    this.subscriptionControllerProvider = provider;
    this.analyticsControllerProvider = provider2;
    this.accountControllerProvider = provider3;
  }

  /**
   * Factory used in place of the constructor; it does nothing beyond calling new with the same
   * providers.
   */
  public static MembersInjector<PurchaseSubscriptionFragment> create(Provider<SubscriptionController> provider, Provider<AnalyticsController> provider2, Provider<AccountController> provider3) {
    return new PurchaseSubscriptionFragment_MembersInjector(provider, provider2, provider3);
  }

  @InjectedFieldSignature("com.dalsatix.membership.PurchaseSubscriptionFragment.accountController")
  public static void injectAccountController(PurchaseSubscriptionFragment purchaseSubscriptionFragment, AccountController accountController) {
    purchaseSubscriptionFragment.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.membership.PurchaseSubscriptionFragment.analyticsController")
  public static void injectAnalyticsController(PurchaseSubscriptionFragment purchaseSubscriptionFragment, AnalyticsController analyticsController) {
    purchaseSubscriptionFragment.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.membership.PurchaseSubscriptionFragment.subscriptionController")
  public static void injectSubscriptionController(PurchaseSubscriptionFragment purchaseSubscriptionFragment, SubscriptionController subscriptionController) {
    purchaseSubscriptionFragment.subscriptionController = subscriptionController;
  }

  @Override
  public void injectMembers(PurchaseSubscriptionFragment purchaseSubscriptionFragment) {
    // A provider that throws leaves the fragment partly injected, because fields set earlier in
    // this sequence stay assigned.
    injectSubscriptionController(purchaseSubscriptionFragment, this.subscriptionControllerProvider.get());
    injectAnalyticsController(purchaseSubscriptionFragment, this.analyticsControllerProvider.get());
    injectAccountController(purchaseSubscriptionFragment, this.accountControllerProvider.get());
  }
}

/*
 * Fills the four injected fields of PurchaseGaiaSubscriptionFragment from providers supplied at
 * construction. injectMembers() takes one value from each provider and passes it to a static
 * setter, in the order subscription controller, analytics controller, account controller, billing
 * client. The static setters assign straight to the fields, so those fields cannot be private, and
 * they can also be set by hand, such as in a test, without providers. create() is a static
 * constructor that returns the injector typed as MembersInjector.
 */
package com.dalsatix.paywall;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.billing.BillingClient;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseGaiaSubscriptionFragment_MembersInjector implements MembersInjector<PurchaseGaiaSubscriptionFragment> {
  /**
   * Providers are only queried inside injectMembers(); nothing is resolved at construction time.
   */
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<BillingClient> billingClientProvider;

  public PurchaseGaiaSubscriptionFragment_MembersInjector(
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<BillingClient> billingClientProvider) {
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.billingClientProvider = billingClientProvider;
  }

  public static MembersInjector<PurchaseGaiaSubscriptionFragment> create(
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<BillingClient> billingClientProvider) {
    // All four providers are stored as given, with no null check, so a null provider fails only
    // when injectMembers() runs.
    return new PurchaseGaiaSubscriptionFragment_MembersInjector(subscriptionControllerProvider, analyticsControllerProvider, accountControllerProvider, billingClientProvider);
  }

  /**
   * Every call asks each provider again, so injecting the same fragment twice may assign new
   * objects over the old ones.
   */
  @Override
  public void injectMembers(PurchaseGaiaSubscriptionFragment instance) {
    // If a provider throws, the sequence stops here: earlier fields are already assigned and later
    // ones stay unset.
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    injectBillingClient(instance, billingClientProvider.get());
  }

  /**
   * The annotation names the target field by its full path; the setter is a plain assignment and
   * accepts null.
   */
  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseGaiaSubscriptionFragment.subscriptionController")
  public static void injectSubscriptionController(PurchaseGaiaSubscriptionFragment instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  /**
   * Plain field assignment, usable without the injector instance.
   */
  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseGaiaSubscriptionFragment.analyticsController")
  public static void injectAnalyticsController(PurchaseGaiaSubscriptionFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseGaiaSubscriptionFragment.accountController")
  public static void injectAccountController(PurchaseGaiaSubscriptionFragment instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  /**
   * Last setter in the injection order, so billingClient is the final field assigned.
   */
  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseGaiaSubscriptionFragment.billingClient")
  public static void injectBillingClient(PurchaseGaiaSubscriptionFragment instance,
      BillingClient billingClient) {
    instance.billingClient = billingClient;
  }
}

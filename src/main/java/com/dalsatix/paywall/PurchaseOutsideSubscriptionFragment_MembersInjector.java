/*
 * Fills the five injected fields of PurchaseOutsideSubscriptionFragment from providers given at
 * construction. Compared with the Gaia injector it adds a PriceUtils provider. injectMembers()
 * resolves each provider once per call and passes the value to a static setter, in the order
 * subscription controller, analytics controller, account controller, billing client, price utils.
 * The static setters write the fields directly, so they also work without providers. create()
 * wraps the constructor and returns the MembersInjector interface type.
 */
package com.dalsatix.paywall;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.billing.BillingClient;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.PriceUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseOutsideSubscriptionFragment_MembersInjector implements MembersInjector<PurchaseOutsideSubscriptionFragment> {
  /**
   * None of the five providers is resolved until injectMembers(); the constructor only stores
   * them.
   */
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<BillingClient> billingClientProvider;

  /**
   * Extra dependency for this fragment. It is the last provider resolved, so a failure elsewhere
   * leaves priceUtils unset.
   */
  public final Provider<PriceUtils> priceUtilsProvider;

  public PurchaseOutsideSubscriptionFragment_MembersInjector(
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<BillingClient> billingClientProvider, Provider<PriceUtils> priceUtilsProvider) {
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.billingClientProvider = billingClientProvider;
    this.priceUtilsProvider = priceUtilsProvider;
  }

  public static MembersInjector<PurchaseOutsideSubscriptionFragment> create(
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<BillingClient> billingClientProvider, Provider<PriceUtils> priceUtilsProvider) {
    // Arguments pass through unchanged and unchecked, so a null provider surfaces only when
    // injectMembers() calls it.
    return new PurchaseOutsideSubscriptionFragment_MembersInjector(subscriptionControllerProvider, analyticsControllerProvider, accountControllerProvider, billingClientProvider, priceUtilsProvider);
  }

  /**
   * Each call resolves all five providers again, so a second call on the same fragment may replace
   * the earlier objects.
   */
  @Override
  public void injectMembers(PurchaseOutsideSubscriptionFragment instance) {
    // Setters run in declaration order; if one provider throws, the earlier fields are already set
    // and the later ones stay at their previous values.
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    injectBillingClient(instance, billingClientProvider.get());
    injectPriceUtils(instance, priceUtilsProvider.get());
  }

  /**
   * The annotation records the full path of the target field; the body is a direct assignment that
   * accepts null.
   */
  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseOutsideSubscriptionFragment.subscriptionController")
  public static void injectSubscriptionController(PurchaseOutsideSubscriptionFragment instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseOutsideSubscriptionFragment.analyticsController")
  public static void injectAnalyticsController(PurchaseOutsideSubscriptionFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * Plain assignment, callable without an injector instance.
   */
  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseOutsideSubscriptionFragment.accountController")
  public static void injectAccountController(PurchaseOutsideSubscriptionFragment instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseOutsideSubscriptionFragment.billingClient")
  public static void injectBillingClient(PurchaseOutsideSubscriptionFragment instance,
      BillingClient billingClient) {
    instance.billingClient = billingClient;
  }

  /**
   * Sets the field this injector has and the Gaia injector lacks, as a direct assignment like the
   * others.
   */
  @InjectedFieldSignature("com.dalsatix.paywall.PurchaseOutsideSubscriptionFragment.priceUtils")
  public static void injectPriceUtils(PurchaseOutsideSubscriptionFragment instance,
      PriceUtils priceUtils) {
    instance.priceUtils = priceUtils;
  }
}

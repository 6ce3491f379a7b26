/*
 * Fills the seven injected fields of an existing PaywallCarouselFragment. injectMembers takes one
 * value from each provider and hands it to a static setter for the matching field. The fragment
 * factory calls the same static setters, so a fragment built by the factory and one injected later
 * get their fields assigned the same way. Each setter writes straight into the fragment's field,
 * so those fields cannot be private.
 */
package com.dalsatix.paywall;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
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
public final class PaywallCarouselFragment_MembersInjector implements MembersInjector<PaywallCarouselFragment> {
  /**
   * These providers are held as given; get() is called on each one every time injectMembers runs.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<PriceUtils> priceUtilsProvider;

  public PaywallCarouselFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<PriceUtils> priceUtilsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.priceUtilsProvider = priceUtilsProvider;
  }

  public static MembersInjector<PaywallCarouselFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<PriceUtils> priceUtilsProvider) {
    // A fresh injector per call; the seven providers pass through in constructor order.
    return new PaywallCarouselFragment_MembersInjector(analyticsControllerProvider, appProvider, subscriptionControllerProvider, accountControllerProvider, settingsControllerProvider, settingsKeysProvider, priceUtilsProvider);
  }

  @Override
  public void injectMembers(PaywallCarouselFragment instance) {
    // Calling injectMembers again on the same fragment overwrites all seven fields with whatever
    // the providers return next.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectPriceUtils(instance, priceUtilsProvider.get());
  }

  /**
   * The annotation names the target field; the setter is a plain assignment with no null check, so
   * a null from a provider lands in the field unchanged.
   */
  @InjectedFieldSignature("com.dalsatix.paywall.PaywallCarouselFragment.analyticsController")
  public static void injectAnalyticsController(PaywallCarouselFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.paywall.PaywallCarouselFragment.app")
  public static void injectApp(PaywallCarouselFragment instance, MapApplication app) {
    // Stores the MapApplication instance exactly as the provider returned it, with no check or
    // copy.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.paywall.PaywallCarouselFragment.subscriptionController")
  public static void injectSubscriptionController(PaywallCarouselFragment instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.paywall.PaywallCarouselFragment.accountController")
  public static void injectAccountController(PaywallCarouselFragment instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.paywall.PaywallCarouselFragment.settingsController")
  public static void injectSettingsController(PaywallCarouselFragment instance,
      SettingsController settingsController) {
    // Like the other setters, this works on a fragment that is not yet attached, because it only
    // assigns a field.
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.paywall.PaywallCarouselFragment.settingsKeys")
  public static void injectSettingsKeys(PaywallCarouselFragment instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.paywall.PaywallCarouselFragment.priceUtils")
  public static void injectPriceUtils(PaywallCarouselFragment instance, PriceUtils priceUtils) {
    // The last of the seven setters; injectMembers and the factory both end with this assignment.
    instance.priceUtils = priceUtils;
  }
}

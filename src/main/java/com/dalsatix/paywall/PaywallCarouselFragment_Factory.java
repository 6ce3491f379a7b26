/*
 * Builds PaywallCarouselFragment instances outside the activity path. get() creates a fragment
 * with its no-argument constructor and then fills its seven fields one at a time, using the static
 * setters of PaywallCarouselFragment_MembersInjector. Each get() call asks every stored provider
 * for a value again, so whether two fragments share a dependency depends only on the providers
 * passed in. newInstance gives a bare fragment with no fields set.
 */
package com.dalsatix.paywall;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.PriceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaywallCarouselFragment_Factory implements Factory<PaywallCarouselFragment> {
  /**
   * The providers are stored unchanged and read only inside get(), once per fragment built.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<PriceUtils> priceUtilsProvider;

  /**
   * The parameter order here must match create and the members-injector, which pass the same seven
   * providers in the same order.
   */
  public PaywallCarouselFragment_Factory(Provider<AnalyticsController> analyticsControllerProvider,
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

  @Override
  public PaywallCarouselFragment get() {
    // Fields are assigned only after construction, so the fragment's constructor cannot use any of
    // these dependencies.
    PaywallCarouselFragment instance = newInstance();
    // The calls follow the field order; each one calls its provider's get() exactly once and
    // assigns the result directly.
    PaywallCarouselFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    PaywallCarouselFragment_MembersInjector.injectApp(instance, appProvider.get());
    PaywallCarouselFragment_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    PaywallCarouselFragment_MembersInjector.injectAccountController(instance, accountControllerProvider.get());
    PaywallCarouselFragment_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    PaywallCarouselFragment_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    PaywallCarouselFragment_MembersInjector.injectPriceUtils(instance, priceUtilsProvider.get());
    // The fragment is returned fully injected, but it is not yet attached, so its wrapped context
    // is still null at this point.
    return instance;
  }

  public static PaywallCarouselFragment_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<PriceUtils> priceUtilsProvider) {
    // Each call makes a new factory; nothing is cached between create calls.
    return new PaywallCarouselFragment_Factory(analyticsControllerProvider, appProvider, subscriptionControllerProvider, accountControllerProvider, settingsControllerProvider, settingsKeysProvider, priceUtilsProvider);
  }

  public static PaywallCarouselFragment newInstance() {
    // Callers that use only newInstance get a fragment whose seven injected fields are still null.
    return new PaywallCarouselFragment();
  }
}

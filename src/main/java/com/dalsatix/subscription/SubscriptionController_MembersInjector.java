/*
 * Fills seven fields of a SubscriptionController from seven providers kept in final fields.
 * injectMembers fetches six values eagerly with get. The seventh, the MapApplication provider, is
 * wrapped in DoubleCheck.lazy and stored as a Lazy, so the application object is not obtained
 * until SubscriptionController first calls get on it. Two target fields are named differently from
 * their providers: the HttpUtils value goes into httpClient and the SettingsController value into
 * settings. Each static setter writes one field directly and can be used on its own.
 */
package com.dalsatix.subscription;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.billing.BillingClient;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.util.HttpUtils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionController_MembersInjector implements MembersInjector<SubscriptionController> {
  /**
   * Feeds the httpClient field, not a field named httpUtils; see injectHttpClient.
   */
  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<BillingClient> billingClientProvider;

  /**
   * Feeds the settings field through injectSettings.
   */
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  /**
   * Unlike the other providers, this one is never called during injectMembers; it is only captured
   * inside a Lazy.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SubscriptionPermission> subscriptionPermissionProvider;

  public SubscriptionController_MembersInjector(Provider<HttpUtils> httpUtilsProvider,
      Provider<BillingClient> billingClientProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AccountController> accountControllerProvider, Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SubscriptionPermission> subscriptionPermissionProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.billingClientProvider = billingClientProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.appProvider = appProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.subscriptionPermissionProvider = subscriptionPermissionProvider;
  }

  public static MembersInjector<SubscriptionController> create(
      Provider<HttpUtils> httpUtilsProvider, Provider<BillingClient> billingClientProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AccountController> accountControllerProvider, Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SubscriptionPermission> subscriptionPermissionProvider) {
    return new SubscriptionController_MembersInjector(httpUtilsProvider, billingClientProvider, settingsControllerProvider, accountControllerProvider, appProvider, analyticsControllerProvider, subscriptionPermissionProvider);
  }

  @Override
  public void injectMembers(SubscriptionController instance) {
    // Provider calls follow a fixed order: httpUtils, billingClient, settingsController and
    // accountController, then the Lazy for app, then analyticsController and
    // subscriptionPermission. A throw from any get leaves the earlier fields set and the later
    // ones unset.
    injectHttpClient(instance, httpUtilsProvider.get());
    injectBillingClient(instance, billingClientProvider.get());
    injectSettings(instance, settingsControllerProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    // DoubleCheck.lazy gives a Lazy that calls appProvider.get on its first get, caches the result
    // and returns that cached value on later calls. It uses locking so that concurrent first calls
    // still see a single value.
    injectApp(instance, DoubleCheck.lazy(appProvider));
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectSubscriptionPermission(instance, subscriptionPermissionProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.subscription.SubscriptionController.accountController")
  public static void injectAccountController(SubscriptionController instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.SubscriptionController.analyticsController")
  public static void injectAnalyticsController(SubscriptionController instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.SubscriptionController.app")
  public static void injectApp(SubscriptionController instance, Lazy<MapApplication> app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.SubscriptionController.billingClient")
  public static void injectBillingClient(SubscriptionController instance,
      BillingClient billingClient) {
    instance.billingClient = billingClient;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.SubscriptionController.httpClient")
  public static void injectHttpClient(SubscriptionController instance, HttpUtils httpClient) {
    instance.httpClient = httpClient;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.SubscriptionController.settings")
  public static void injectSettings(SubscriptionController instance, SettingsController settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.dalsatix.subscription.SubscriptionController.subscriptionPermission")
  public static void injectSubscriptionPermission(SubscriptionController instance,
      SubscriptionPermission subscriptionPermission) {
    instance.subscriptionPermission = subscriptionPermission;
  }
}

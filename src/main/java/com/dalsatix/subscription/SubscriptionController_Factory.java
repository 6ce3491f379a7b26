/*
 * Builds SubscriptionController objects by pulling each constructor argument from one of eleven
 * stored providers. create and the constructor only keep the providers. get() resolves them in
 * parameter order and hands them to newInstance, which can also be called with ready-made
 * arguments. MapApplication is passed as a DoubleCheck.lazy wrapper, while AccountController and
 * the other dependencies are resolved immediately. The class carries Singleton scope metadata, but
 * get() itself does no caching and builds a new object on every call.
 */
package com.dalsatix.subscription;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.billing.BillingClient;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.HttpUtils;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The metadata records the Singleton scope of the binding and two qualifiers. The Context comes
 * from the application-context binding and the CoroutineScope from the main-scope binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.dalsatix.di.AppMainCoroutineScope"
})
@DaggerGenerated
public final class SubscriptionController_Factory implements Factory<SubscriptionController> {
  // Resolved eagerly on every get(). This is why AccountController must hold
  // SubscriptionController only through a Lazy.
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  // Used only through DoubleCheck.lazy, so SubscriptionController receives a deferred
  // MapApplication rather than a built one.
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<BillingClient> billingClientProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SubscriptionPermission> subscriptionPermissionProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<Context> contextProvider;

  // Supplies the main coroutine scope, per the qualifier metadata, and not the IO scope.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public SubscriptionController_Factory(Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<BillingClient> billingClientProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SubscriptionPermission> subscriptionPermissionProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.billingClientProvider = billingClientProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.subscriptionPermissionProvider = subscriptionPermissionProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SubscriptionController get() {
    // Calls every provider again each time it runs. If any provider throws, the constructor is
    // never reached and no SubscriptionController is returned.
    return newInstance(accountControllerProvider.get(), analyticsControllerProvider.get(), DoubleCheck.lazy(mapApplicationProvider), billingClientProvider.get(), httpUtilsProvider.get(), objectMapperProvider.get(), settingsControllerProvider.get(), subscriptionPermissionProvider.get(), settingsKeysProvider.get(), contextProvider.get(), coroutineScopeProvider.get());
  }

  // Static entry point that only passes the eleven providers, in the same order, to the
  // constructor.
  public static SubscriptionController_Factory create(
      Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<BillingClient> billingClientProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SubscriptionPermission> subscriptionPermissionProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SubscriptionController_Factory(accountControllerProvider, analyticsControllerProvider, mapApplicationProvider, billingClientProvider, httpUtilsProvider, objectMapperProvider, settingsControllerProvider, subscriptionPermissionProvider, settingsKeysProvider, contextProvider, coroutineScopeProvider);
  }

  // Direct constructor call with no providers involved. Argument order mirrors the
  // SubscriptionController constructor, and the MapApplication must already be wrapped in a Lazy.
  public static SubscriptionController newInstance(AccountController accountController,
      AnalyticsController analyticsController, Lazy<MapApplication> mapApplication,
      BillingClient billingClient, HttpUtils httpUtils, ObjectMapper objectMapper,
      SettingsController settingsController, SubscriptionPermission subscriptionPermission,
      SettingsKeys settingsKeys, Context context, CoroutineScope coroutineScope) {
    return new SubscriptionController(accountController, analyticsController, mapApplication, billingClient, httpUtils, objectMapper, settingsController, subscriptionPermission, settingsKeys, context, coroutineScope);
  }
}

/*
 * Builds GaiaCloudNotificationProvider instances for Dagger. Only ObjectMapper goes through the
 * constructor; the other four dependencies are set afterwards as fields through
 * GaiaCloudNotificationProvider_MembersInjector. The Singleton scope appears only as metadata
 * here, and every get call builds a fresh instance.
 */
package com.dalsatix.notifications;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GaiaCloudNotificationProvider_Factory implements Factory<GaiaCloudNotificationProvider> {
  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public GaiaCloudNotificationProvider_Factory(Provider<ObjectMapper> objectMapperProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<AccountController> accountControllerProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    this.objectMapperProvider = objectMapperProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.httpUtilsProvider = httpUtilsProvider;
  }

  @Override
  public GaiaCloudNotificationProvider get() {
    // The instance is built first, so its analytics, app, account and HTTP fields stay null until
    // the lines below run.
    GaiaCloudNotificationProvider instance = newInstance(objectMapperProvider.get());
    GaiaCloudNotificationProvider_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    // DoubleCheck.lazy wraps the provider, so the application is fetched on the first get of the
    // Lazy and the same value is returned afterwards.
    GaiaCloudNotificationProvider_MembersInjector.injectApp(instance, DoubleCheck.lazy(appProvider));
    GaiaCloudNotificationProvider_MembersInjector.injectAccountController(instance, accountControllerProvider.get());
    GaiaCloudNotificationProvider_MembersInjector.injectHttpClient(instance, httpUtilsProvider.get());
    return instance;
  }

  public static GaiaCloudNotificationProvider_Factory create(
      Provider<ObjectMapper> objectMapperProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<AccountController> accountControllerProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    return new GaiaCloudNotificationProvider_Factory(objectMapperProvider, analyticsControllerProvider, appProvider, accountControllerProvider, httpUtilsProvider);
  }

  /**
   * Static constructor call, usable by component code that supplies the ObjectMapper itself.
   */
  public static GaiaCloudNotificationProvider newInstance(ObjectMapper objectMapper) {
    return new GaiaCloudNotificationProvider(objectMapper);
  }
}

/*
 * Sets the four injected fields of a GaiaCloudNotificationProvider that already exists, using one
 * Dagger provider per field. injectMembers asks each provider for a value in turn and hands it to
 * a static setter. Those setters assign the field directly, so other generated code can reuse them
 * without building an injector. The app field is the one exception: it receives a Lazy wrapper
 * instead of a resolved MapApplication, so the application is looked up only when the provider
 * code first reads it.
 */
package com.dalsatix.notifications;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.subscription.AccountController;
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
public final class GaiaCloudNotificationProvider_MembersInjector implements MembersInjector<GaiaCloudNotificationProvider> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<HttpUtils> httpClientProvider;

  public GaiaCloudNotificationProvider_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<AccountController> accountControllerProvider,
      Provider<HttpUtils> httpClientProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<GaiaCloudNotificationProvider> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<AccountController> accountControllerProvider,
      Provider<HttpUtils> httpClientProvider) {
    return new GaiaCloudNotificationProvider_MembersInjector(analyticsControllerProvider, appProvider, accountControllerProvider, httpClientProvider);
  }

  @Override
  public void injectMembers(GaiaCloudNotificationProvider instance) {
    // Each get() here runs immediately, in the order written, so these dependencies must be
    // resolvable at the moment injection happens.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first Lazy.get() resolves the application
    // and every later call returns that same object. Passing appProvider.get() instead would not
    // compile, because the field's type is Lazy<MapApplication>.
    injectApp(instance, DoubleCheck.lazy(appProvider));
    injectAccountController(instance, accountControllerProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.notifications.GaiaCloudNotificationProvider.analyticsController")
  public static void injectAnalyticsController(GaiaCloudNotificationProvider instance,
      AnalyticsController analyticsController) {
    // This writes the field directly, so the field must stay visible from this package; making it
    // private would break compilation here.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.GaiaCloudNotificationProvider.app")
  public static void injectApp(GaiaCloudNotificationProvider instance,
      Lazy<MapApplication> app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.GaiaCloudNotificationProvider.accountController")
  public static void injectAccountController(GaiaCloudNotificationProvider instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.GaiaCloudNotificationProvider.httpClient")
  public static void injectHttpClient(GaiaCloudNotificationProvider instance,
      HttpUtils httpClient) {
    instance.httpClient = httpClient;
  }
}

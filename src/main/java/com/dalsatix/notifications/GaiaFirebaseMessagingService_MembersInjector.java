/*
 * Fills the app and gaiaCloudNotificationProvider fields of a GaiaFirebaseMessagingService. Each
 * field has a provider stored at construction time, and injectMembers resolves both providers and
 * passes the results to static setters. Those setters assign the fields directly, so the fields
 * cannot be private.
 */
package com.dalsatix.notifications;

import com.dalsatix.MapApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GaiaFirebaseMessagingService_MembersInjector implements MembersInjector<GaiaFirebaseMessagingService> {
  public final Provider<MapApplication> appProvider;

  /**
   * Unlike the other generated field names, this one has no Provider suffix, but it still holds a
   * provider; get() is called on it at injection time.
   */
  public final Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider;

  public GaiaFirebaseMessagingService_MembersInjector(Provider<MapApplication> appProvider,
      Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider) {
    this.appProvider = appProvider;
    this.gaiaCloudNotificationProvider = gaiaCloudNotificationProvider;
  }

  public static MembersInjector<GaiaFirebaseMessagingService> create(
      Provider<MapApplication> appProvider,
      Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider) {
    return new GaiaFirebaseMessagingService_MembersInjector(appProvider, gaiaCloudNotificationProvider);
  }

  @Override
  public void injectMembers(GaiaFirebaseMessagingService instance) {
    // App is resolved first, then the cloud provider. Both are resolved eagerly, so building the
    // cloud provider here also runs that provider's own field injection at this point.
    injectApp(instance, appProvider.get());
    injectGaiaCloudNotificationProvider(instance, gaiaCloudNotificationProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.notifications.GaiaFirebaseMessagingService.app")
  public static void injectApp(GaiaFirebaseMessagingService instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.GaiaFirebaseMessagingService.gaiaCloudNotificationProvider")
  public static void injectGaiaCloudNotificationProvider(GaiaFirebaseMessagingService instance,
      GaiaCloudNotificationProvider gaiaCloudNotificationProvider) {
    instance.gaiaCloudNotificationProvider = gaiaCloudNotificationProvider;
  }
}

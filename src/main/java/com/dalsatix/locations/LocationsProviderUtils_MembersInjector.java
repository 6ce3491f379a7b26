/*
 * Dagger members injector that fills six fields of an existing LocationsProviderUtils.
 * injectMembers resolves the analytics controller, the application and the settings controller at
 * once and stores those instances. The three notification dependencies are stored as Provider
 * objects instead, so the target gets a notification only when it later calls get. Each static
 * inject method assigns one field and can also be called on its own.
 */
package com.dalsatix.locations;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.notifications.MapSourceUpdateNotification;
import com.dalsatix.notifications.MissingCredentialNotification;
import com.dalsatix.notifications.SaveToPhotoGalleryNotification;
import com.dalsatix.settings.SettingsController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LocationsProviderUtils_MembersInjector implements MembersInjector<LocationsProviderUtils> {
  // These providers are kept for the injector's whole life, and each injectMembers call asks the
  // first three of them for values again.
  private final Provider<AnalyticsController> analyticsControllerProvider;

  private final Provider<MapApplication> appProvider;

  private final Provider<SettingsController> settingsControllerProvider;

  private final Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider;

  private final Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider;

  private final Provider<MissingCredentialNotification> missingCredentialNotificationProvider;

  public LocationsProviderUtils_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider,
      Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider,
      Provider<MissingCredentialNotification> missingCredentialNotificationProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.mapSourceUpdateNotificationProvider = mapSourceUpdateNotificationProvider;
    this.saveToPhotoGalleryNotificationProvider = saveToPhotoGalleryNotificationProvider;
    this.missingCredentialNotificationProvider = missingCredentialNotificationProvider;
  }

  // Only wraps the constructor; the argument order must match it.
  public static MembersInjector<LocationsProviderUtils> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider,
      Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider,
      Provider<MissingCredentialNotification> missingCredentialNotificationProvider) {
    return new LocationsProviderUtils_MembersInjector(analyticsControllerProvider, appProvider, settingsControllerProvider, mapSourceUpdateNotificationProvider, saveToPhotoGalleryNotificationProvider, missingCredentialNotificationProvider);
  }

  @Override
  public void injectMembers(LocationsProviderUtils instance) {
    // The three eager lookups run in this order, so if one provider throws, the fields before it
    // are already set and the fields after it are not.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    // The provider itself is stored, not its value, so no notification object is built during
    // injection.
    injectMapSourceUpdateNotificationProvider(instance, mapSourceUpdateNotificationProvider);
    injectSaveToPhotoGalleryNotificationProvider(instance, saveToPhotoGalleryNotificationProvider);
    injectMissingCredentialNotificationProvider(instance, missingCredentialNotificationProvider);
  }

  // Each field is assigned directly, so it must stay non-private and reachable from
  // com.dalsatix.locations. A rename must match the named signature.
  @InjectedFieldSignature("com.dalsatix.locations.LocationsProviderUtils.analyticsController")
  public static void injectAnalyticsController(LocationsProviderUtils instance,
      AnalyticsController analyticsController) {
    // No null check is made here, so a null value from the provider is stored as it is.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.LocationsProviderUtils.app")
  public static void injectApp(LocationsProviderUtils instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.locations.LocationsProviderUtils.settingsController")
  public static void injectSettingsController(LocationsProviderUtils instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.locations.LocationsProviderUtils.mapSourceUpdateNotificationProvider")
  public static void injectMapSourceUpdateNotificationProvider(LocationsProviderUtils instance,
      Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider) {
    // Each later get on this provider by the target follows that provider's own rules, which may
    // give a new notification or a shared one.
    instance.mapSourceUpdateNotificationProvider = mapSourceUpdateNotificationProvider;
  }

  @InjectedFieldSignature("com.dalsatix.locations.LocationsProviderUtils.saveToPhotoGalleryNotificationProvider")
  public static void injectSaveToPhotoGalleryNotificationProvider(LocationsProviderUtils instance,
      Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider) {
    instance.saveToPhotoGalleryNotificationProvider = saveToPhotoGalleryNotificationProvider;
  }

  @InjectedFieldSignature("com.dalsatix.locations.LocationsProviderUtils.missingCredentialNotificationProvider")
  public static void injectMissingCredentialNotificationProvider(LocationsProviderUtils instance,
      Provider<MissingCredentialNotification> missingCredentialNotificationProvider) {
    instance.missingCredentialNotificationProvider = missingCredentialNotificationProvider;
  }
}

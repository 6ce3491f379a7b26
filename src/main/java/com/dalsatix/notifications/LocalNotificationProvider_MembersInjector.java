/*
 * Fills the injectable fields of an existing LocalNotificationProvider for Dagger. The constructor
 * or create() stores one Provider per field. injectMembers then asks six of them for a value and
 * sets the matching field, while the two notification Providers are stored on the instance without
 * being resolved. Each static inject method sets a single field and can also be called on its own.
 */
package com.dalsatix.notifications;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapSourceUpdateController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LocalNotificationProvider_MembersInjector implements MembersInjector<LocalNotificationProvider> {
  public final Provider<MapApplication> app;

  public final Provider<LocationsProviderUtils> locationsProviderUtils;

  public final Provider<MapSourceUpdateController> mapSourceUpdateController;

  public final Provider<MapsProviderUtils> mapsProviderUtils;

  /**
   * These two are passed on as Provider objects rather than resolved values, so the target can
   * call get() on them later when it needs a notification.
   */
  public final Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider;

  public final Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider;

  public final Provider<SettingsController> settingsController;

  public final Provider<FileUtil> fileUtil;

  /**
   * Only stores the providers. None is called until injectMembers runs.
   */
  public LocalNotificationProvider_MembersInjector(Provider<MapApplication> app,
      Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<MapSourceUpdateController> mapSourceUpdateController,
      Provider<MapsProviderUtils> mapsProviderUtils,
      Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider,
      Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider,
      Provider<SettingsController> settingsController, Provider<FileUtil> fileUtil) {
    this.app = app;
    this.locationsProviderUtils = locationsProviderUtils;
    this.mapSourceUpdateController = mapSourceUpdateController;
    this.mapsProviderUtils = mapsProviderUtils;
    this.mapSourceUpdateNotificationProvider = mapSourceUpdateNotificationProvider;
    this.saveToPhotoGalleryNotificationProvider = saveToPhotoGalleryNotificationProvider;
    this.settingsController = settingsController;
    this.fileUtil = fileUtil;
  }

  @Override
  public void injectMembers(LocalNotificationProvider instance) {
    // Each get() in this method runs once per injectMembers call, so the target receives whatever
    // those providers return at that moment.
    injectApp(instance, app.get());
    injectLocationsProviderUtils(instance, locationsProviderUtils.get());
    injectMapSourceUpdateController(instance, mapSourceUpdateController.get());
    injectMapsProviderUtils(instance, mapsProviderUtils.get());
    // No get() call here: the Provider itself is assigned, which matches the Provider-typed field
    // on LocalNotificationProvider.
    injectMapSourceUpdateNotificationProvider(instance, mapSourceUpdateNotificationProvider);
    injectSaveToPhotoGalleryNotificationProvider(instance, saveToPhotoGalleryNotificationProvider);
    injectSettingsController(instance, settingsController.get());
    injectFileUtil(instance, fileUtil.get());
  }

  /**
   * Does the same as calling the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<LocalNotificationProvider> create(
      Provider<MapApplication> app, Provider<LocationsProviderUtils> locationsProviderUtils,
      Provider<MapSourceUpdateController> mapSourceUpdateController,
      Provider<MapsProviderUtils> mapsProviderUtils,
      Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider,
      Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider,
      Provider<SettingsController> settingsController, Provider<FileUtil> fileUtil) {
    return new LocalNotificationProvider_MembersInjector(app, locationsProviderUtils, mapSourceUpdateController, mapsProviderUtils, mapSourceUpdateNotificationProvider, saveToPhotoGalleryNotificationProvider, settingsController, fileUtil);
  }

  /**
   * The annotation records which target field this method sets. The assignment writes that field
   * directly, so it must be reachable from this package.
   */
  @InjectedFieldSignature("com.dalsatix.notifications.LocalNotificationProvider.app")
  public static void injectApp(LocalNotificationProvider instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.LocalNotificationProvider.locationsProviderUtils")
  public static void injectLocationsProviderUtils(LocalNotificationProvider instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.LocalNotificationProvider.mapSourceUpdateController")
  public static void injectMapSourceUpdateController(LocalNotificationProvider instance,
      MapSourceUpdateController mapSourceUpdateController) {
    instance.mapSourceUpdateController = mapSourceUpdateController;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.LocalNotificationProvider.mapsProviderUtils")
  public static void injectMapsProviderUtils(LocalNotificationProvider instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  /**
   * injectMembers passes the unresolved Provider here, so the target decides when a
   * MapSourceUpdateNotification is created.
   */
  @InjectedFieldSignature("com.dalsatix.notifications.LocalNotificationProvider.mapSourceUpdateNotificationProvider")
  public static void injectMapSourceUpdateNotificationProvider(LocalNotificationProvider instance,
      Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider) {
    instance.mapSourceUpdateNotificationProvider = mapSourceUpdateNotificationProvider;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.LocalNotificationProvider.saveToPhotoGalleryNotificationProvider")
  public static void injectSaveToPhotoGalleryNotificationProvider(
      LocalNotificationProvider instance,
      Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider) {
    instance.saveToPhotoGalleryNotificationProvider = saveToPhotoGalleryNotificationProvider;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.LocalNotificationProvider.settingsController")
  public static void injectSettingsController(LocalNotificationProvider instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.LocalNotificationProvider.fileUtil")
  public static void injectFileUtil(LocalNotificationProvider instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}

/*
 * Dagger factory that builds a LocalNotificationProvider through constructor injection. It stores
 * ten providers, and get() resolves eight of them at call time. The two notification providers are
 * handed to the constructor unresolved, so LocalNotificationProvider can ask them for instances
 * whenever it needs them. create and newInstance are static entry points: create wraps providers
 * in a factory, and newInstance calls the constructor directly with already-resolved values. This
 * class keeps no instance of its own, so each get() call builds a new provider object. Any
 * singleton reuse has to come from whatever holds this factory.
 */
package com.dalsatix.notifications;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapSourceUpdateController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.util.FileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The metadata records the Singleton scope and the AppMainCoroutineScope qualifier for the
 * generated graph. They do not change what get() does in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalsatix.di.AppMainCoroutineScope")
@DaggerGenerated
public final class LocalNotificationProvider_Factory implements Factory<LocalNotificationProvider> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapSourceUpdateController> mapSourceUpdateControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  /**
   * This field and the next are the only providers that get() passes through as Provider objects.
   * Changing the constructor to take the notification directly would mean calling get() here
   * instead.
   */
  public final Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider;

  public final Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  /**
   * The main-thread CoroutineScope is resolved once per get() and then belongs to the constructed
   * provider.
   */
  public final Provider<CoroutineScope> mainCoroutineScopeProvider;

  public LocalNotificationProvider_Factory(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceUpdateController> mapSourceUpdateControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider,
      Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider,
      Provider<FileUtil> fileUtilProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapSourceUpdateControllerProvider = mapSourceUpdateControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mapSourceUpdateNotificationProvider = mapSourceUpdateNotificationProvider;
    this.saveToPhotoGalleryNotificationProvider = saveToPhotoGalleryNotificationProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.mainCoroutineScopeProvider = mainCoroutineScopeProvider;
  }

  @Override
  public LocalNotificationProvider get() {
    // The argument order must match the constructor exactly. Because several parameters are
    // different types, a swap would usually fail to compile. However, the two Provider arguments
    // differ only in their type argument, so keep them in place when editing.
    return newInstance(analyticsControllerProvider.get(), locationsProviderUtilsProvider.get(), mapSourceUpdateControllerProvider.get(), mapsProviderUtilsProvider.get(), mapSourceUpdateNotificationProvider, saveToPhotoGalleryNotificationProvider, fileUtilProvider.get(), settingsControllerProvider.get(), accountControllerProvider.get(), mainCoroutineScopeProvider.get());
  }

  public static LocalNotificationProvider_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceUpdateController> mapSourceUpdateControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider,
      Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider,
      Provider<FileUtil> fileUtilProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider) {
    // This only stores the providers; nothing is resolved until get() is called.
    return new LocalNotificationProvider_Factory(analyticsControllerProvider, locationsProviderUtilsProvider, mapSourceUpdateControllerProvider, mapsProviderUtilsProvider, mapSourceUpdateNotificationProvider, saveToPhotoGalleryNotificationProvider, fileUtilProvider, settingsControllerProvider, accountControllerProvider, mainCoroutineScopeProvider);
  }

  public static LocalNotificationProvider newInstance(AnalyticsController analyticsController,
      LocationsProviderUtils locationsProviderUtils,
      MapSourceUpdateController mapSourceUpdateController, MapsProviderUtils mapsProviderUtils,
      Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider,
      Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider,
      FileUtil fileUtil, SettingsController settingsController,
      AccountController accountController, CoroutineScope mainCoroutineScope) {
    // This is the only place that calls the constructor, so changing the constructor's parameters
    // means updating this call, the get() call, and both signatures together.
    return new LocalNotificationProvider(analyticsController, locationsProviderUtils, mapSourceUpdateController, mapsProviderUtils, mapSourceUpdateNotificationProvider, saveToPhotoGalleryNotificationProvider, fileUtil, settingsController, accountController, mainCoroutineScope);
  }
}

/*
 * Builds CameraController objects in two steps. First, newInstance calls the no-argument
 * constructor. Then get fills eleven fields by handing each provider's value to the matching
 * static method of CameraController_MembersInjector.
 * CameraController_MembersInjector.injectMembers sets the same eleven fields, in the same order.
 * Nothing is cached here: the ActivityRetainedScoped metadata is a hint to the component, and each
 * get call returns a new controller.
 */
package com.dalsatix.camera;

import coil3.ImageLoader;

import com.dalsatix.MapApplication;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.MediaStoreUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifiers for the IO dispatcher and the two app-wide scopes are not listed here. They are
 * carried by the inject methods of CameraController_MembersInjector.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class CameraController_Factory implements Factory<CameraController> {
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<MediaStoreUtils> mediaStoreUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The two CoroutineScope providers share a type and are distinguished only by position. Passing
   * them in the wrong order to the constructor or to create would compile and swap the IO scope
   * with the main scope.
   */
  public final Provider<CoroutineScope> appIoCoroutineScopeProvider;

  public final Provider<CoroutineScope> appMainCoroutineScopeProvider;

  public CameraController_Factory(Provider<MapApplication> mapApplicationProvider,
      Provider<CustomGpsProvider> customGpsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<MediaStoreUtils> mediaStoreUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.customGpsProvider = customGpsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.mediaStoreUtilsProvider = mediaStoreUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.appIoCoroutineScopeProvider = appIoCoroutineScopeProvider;
    this.appMainCoroutineScopeProvider = appMainCoroutineScopeProvider;
  }

  @Override
  public CameraController get() {
    // The controller is built with no dependencies, and at this point the factory has assigned
    // none of its fields. The eleven calls below must all finish before the instance is usable,
    // which is why get returns only after the last one.
    CameraController instance = newInstance();
    // Each line asks one provider for a value and writes it straight into the field named by the
    // injector method. The calls run top to bottom, so if a provider throws, the instance is left
    // partly filled and is never returned.
    CameraController_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    CameraController_MembersInjector.injectCustomGpsProvider(instance, customGpsProvider.get());
    CameraController_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    CameraController_MembersInjector.injectMediaStoreUtils(instance, mediaStoreUtilsProvider.get());
    CameraController_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    CameraController_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    CameraController_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    CameraController_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CameraController_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    CameraController_MembersInjector.injectAppIoCoroutineScope(instance, appIoCoroutineScopeProvider.get());
    CameraController_MembersInjector.injectAppMainCoroutineScope(instance, appMainCoroutineScopeProvider.get());
    return instance;
  }

  public static CameraController_Factory create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<CustomGpsProvider> customGpsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<MediaStoreUtils> mediaStoreUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider) {
    return new CameraController_Factory(mapApplicationProvider, customGpsProvider, fileUtilProvider, mediaStoreUtilsProvider, settingsControllerProvider, locationsProviderUtilsProvider, settingsKeysProvider, imageLoaderProvider, ioDispatcherProvider, appIoCoroutineScopeProvider, appMainCoroutineScopeProvider);
  }

  /**
   * Takes no arguments, because every dependency arrives through field injection rather than
   * through the constructor.
   */
  public static CameraController newInstance() {
    return new CameraController();
  }
}

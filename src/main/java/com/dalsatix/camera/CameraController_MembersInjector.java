/*
 * Fills the injectable fields of a CameraController that has already been constructed.
 * injectMembers asks each of the eleven providers for one value and passes it to a static inject
 * method. That method assigns the value directly to the instance field named in its
 * InjectedFieldSignature. CameraController_Factory.get also calls these static methods one by one,
 * so they have to stay public and static, and the target fields must be reachable from this
 * package. The qualifiers on three of the methods tell the component which CoroutineDispatcher and
 * CoroutineScope bindings to supply.
 */
package com.dalsatix.camera;

import coil3.ImageLoader;

import com.dalsatix.MapApplication;
import com.dalsatix.di.AppIoCoroutineScope;
import com.dalsatix.di.AppMainCoroutineScope;
import com.dalsatix.di.IoDispatcher;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.MediaStoreUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Only the IO dispatcher and the two app-wide scopes are qualified. The other eight values are
 * matched by type alone.
 */
@QualifierMetadata({
    "com.dalsatix.di.IoDispatcher",
    "com.dalsatix.di.AppIoCoroutineScope",
    "com.dalsatix.di.AppMainCoroutineScope"
})
@DaggerGenerated
public final class CameraController_MembersInjector implements MembersInjector<CameraController> {
  public final Provider<MapApplication> appProvider;

  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<MediaStoreUtils> mediaStoreUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  // This is the only CoroutineDispatcher here. The IoDispatcher qualifier on injectIoDispatcher
  // decides which dispatcher is bound to it.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Both scope providers have the type CoroutineScope. The constructor and create therefore rely
  // on argument position to keep the IO scope and the main scope apart.
  public final Provider<CoroutineScope> appIoCoroutineScopeProvider;

  public final Provider<CoroutineScope> appMainCoroutineScopeProvider;

  public CameraController_MembersInjector(Provider<MapApplication> appProvider,
      Provider<CustomGpsProvider> customGpsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<MediaStoreUtils> mediaStoreUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider) {
    this.appProvider = appProvider;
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

  // Returns the injector as the MembersInjector interface. The providers are only stored here, and
  // they are not resolved until injectMembers runs.
  public static MembersInjector<CameraController> create(Provider<MapApplication> appProvider,
      Provider<CustomGpsProvider> customGpsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<MediaStoreUtils> mediaStoreUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineScope> appMainCoroutineScopeProvider) {
    return new CameraController_MembersInjector(appProvider, customGpsProvider, fileUtilProvider, mediaStoreUtilsProvider, settingsControllerProvider, locationsProviderUtilsProvider, settingsKeysProvider, imageLoaderProvider, ioDispatcherProvider, appIoCoroutineScopeProvider, appMainCoroutineScopeProvider);
  }

  // Each provider is called once per invocation, so a provider that does not cache gives each
  // injected controller its own value. If a provider throws, the fields assigned before it stay
  // set and the later ones are left untouched. The call order matches
  // CameraController_Factory.get.
  @Override
  public void injectMembers(CameraController instance) {
    injectApp(instance, appProvider.get());
    injectCustomGpsProvider(instance, customGpsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectMediaStoreUtils(instance, mediaStoreUtilsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectAppIoCoroutineScope(instance, appIoCoroutineScopeProvider.get());
    injectAppMainCoroutineScope(instance, appMainCoroutineScopeProvider.get());
  }

  // The signature string records the target field only as metadata; the assignment below is what
  // actually sets the field. Calling this twice overwrites the earlier value.
  @InjectedFieldSignature("com.dalsatix.camera.CameraController.app")
  public static void injectApp(CameraController instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.camera.CameraController.customGpsProvider")
  public static void injectCustomGpsProvider(CameraController instance,
      CustomGpsProvider customGpsProvider) {
    instance.customGpsProvider = customGpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.camera.CameraController.fileUtil")
  public static void injectFileUtil(CameraController instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.camera.CameraController.mediaStoreUtils")
  public static void injectMediaStoreUtils(CameraController instance,
      MediaStoreUtils mediaStoreUtils) {
    instance.mediaStoreUtils = mediaStoreUtils;
  }

  @InjectedFieldSignature("com.dalsatix.camera.CameraController.settingsController")
  public static void injectSettingsController(CameraController instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.camera.CameraController.locationsProviderUtils")
  public static void injectLocationsProviderUtils(CameraController instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.camera.CameraController.settingsKeys")
  public static void injectSettingsKeys(CameraController instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.camera.CameraController.imageLoader")
  public static void injectImageLoader(CameraController instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  // The IoDispatcher qualifier on this method marks which CoroutineDispatcher binding belongs in
  // the field. The method itself accepts any dispatcher and stores it without checks.
  @IoDispatcher
  @InjectedFieldSignature("com.dalsatix.camera.CameraController.ioDispatcher")
  public static void injectIoDispatcher(CameraController instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  // The scopes follow the same pattern. AppIoCoroutineScope here and AppMainCoroutineScope on
  // injectAppMainCoroutineScope separate two values of the same type.
  @AppIoCoroutineScope
  @InjectedFieldSignature("com.dalsatix.camera.CameraController.appIoCoroutineScope")
  public static void injectAppIoCoroutineScope(CameraController instance,
      CoroutineScope appIoCoroutineScope) {
    instance.appIoCoroutineScope = appIoCoroutineScope;
  }

  @AppMainCoroutineScope
  @InjectedFieldSignature("com.dalsatix.camera.CameraController.appMainCoroutineScope")
  public static void injectAppMainCoroutineScope(CameraController instance,
      CoroutineScope appMainCoroutineScope) {
    // This is the last of the eleven assignments that injectMembers makes. Once it returns, every
    // field this injector handles has been set.
    instance.appMainCoroutineScope = appMainCoroutineScope;
  }
}

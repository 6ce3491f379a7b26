/*
 * Sets the seven dependency fields of a SaveToPhotoGalleryNotification that already exists, taking
 * each value from its own Provider. The constructor or create() only stores the providers.
 * injectMembers() calls get() on each in a fixed order and hands the result to one static setter
 * per field. The static setters can also be called alone, as TestLocalNotification_Factory does
 * with its injector's setter. Qualifier annotations on the setters tell apart the two
 * CoroutineScope providers and the dispatcher.
 */
package com.dalsatix.notifications;

import com.dalsatix.MapApplication;
import com.dalsatix.di.AppIoCoroutineScope;
import com.dalsatix.di.AppMainCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.MediaStoreUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata({"com.dalsatix.di.AppIoCoroutineScope", "com.dalsatix.di.AppMainCoroutineScope", "com.dalsatix.di.MainDispatcher"})
@DaggerGenerated
public final class SaveToPhotoGalleryNotification_MembersInjector implements MembersInjector<SaveToPhotoGalleryNotification> {
  public final Provider<MapApplication> appProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MediaStoreUtils> mediaStoreUtilsProvider;

  // This field and mainCoroutineScopeProvider share the type Provider<CoroutineScope>. Swapping
  // the two constructor arguments still compiles, and the IO scope would then land in the
  // main-scope field.
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineScope> mainCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Arguments are stored in the same order as the fields. No provider is called here, so nothing
  // is resolved until injectMembers runs.
  public SaveToPhotoGalleryNotification_MembersInjector(Provider<MapApplication> appProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MediaStoreUtils> mediaStoreUtilsProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appProvider = appProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mediaStoreUtilsProvider = mediaStoreUtilsProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainCoroutineScopeProvider = mainCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  // A static entry point that does the same as the constructor, with the same argument order and
  // the same risk with the two CoroutineScope providers.
  public static MembersInjector<SaveToPhotoGalleryNotification> create(
      Provider<MapApplication> appProvider, Provider<FileUtil> fileUtilProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MediaStoreUtils> mediaStoreUtilsProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SaveToPhotoGalleryNotification_MembersInjector(appProvider, fileUtilProvider, locationsProviderUtilsProvider, mediaStoreUtilsProvider, ioCoroutineScopeProvider, mainCoroutineScopeProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(SaveToPhotoGalleryNotification instance) {
    // Each call of injectMembers asks every provider again. Whether two instances get the same
    // object depends on how each binding is scoped, not on this class.
    injectApp(instance, appProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMediaStoreUtils(instance, mediaStoreUtilsProvider.get());
    injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    injectMainCoroutineScope(instance, mainCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.notifications.SaveToPhotoGalleryNotification.app")
  public static void injectApp(SaveToPhotoGalleryNotification instance, MapApplication app) {
    // A plain assignment, so it replaces any earlier value. The target field must be visible from
    // this package for this line to compile.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.SaveToPhotoGalleryNotification.fileUtil")
  public static void injectFileUtil(SaveToPhotoGalleryNotification instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.SaveToPhotoGalleryNotification.locationsProviderUtils")
  public static void injectLocationsProviderUtils(SaveToPhotoGalleryNotification instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.SaveToPhotoGalleryNotification.mediaStoreUtils")
  public static void injectMediaStoreUtils(SaveToPhotoGalleryNotification instance,
      MediaStoreUtils mediaStoreUtils) {
    instance.mediaStoreUtils = mediaStoreUtils;
  }

  // The qualifier ties this setter to the IO scope binding, and injectMembers feeds it from
  // ioCoroutineScopeProvider.
  @InjectedFieldSignature("com.dalsatix.notifications.SaveToPhotoGalleryNotification.ioCoroutineScope")
  @AppIoCoroutineScope
  public static void injectIoCoroutineScope(SaveToPhotoGalleryNotification instance,
      CoroutineScope ioCoroutineScope) {
    instance.ioCoroutineScope = ioCoroutineScope;
  }

  // Same shape as the IO setter, but the qualifier selects the main scope binding, so the two
  // setters must not be swapped.
  @InjectedFieldSignature("com.dalsatix.notifications.SaveToPhotoGalleryNotification.mainCoroutineScope")
  @AppMainCoroutineScope
  public static void injectMainCoroutineScope(SaveToPhotoGalleryNotification instance,
      CoroutineScope mainCoroutineScope) {
    instance.mainCoroutineScope = mainCoroutineScope;
  }

  // The dispatcher comes from its own qualified binding, separate from both CoroutineScope
  // providers.
  @InjectedFieldSignature("com.dalsatix.notifications.SaveToPhotoGalleryNotification.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(SaveToPhotoGalleryNotification instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}

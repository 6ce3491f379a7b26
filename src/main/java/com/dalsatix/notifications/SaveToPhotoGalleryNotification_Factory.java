/*
 * Dagger factory for SaveToPhotoGalleryNotification. It builds the object with the no-argument
 * constructor and then sets seven fields through the static setters of
 * SaveToPhotoGalleryNotification_MembersInjector. The dependencies are the application, file and
 * MediaStore utilities, locations utilities, two coroutine scopes, and a main dispatcher. Each
 * get() call resolves every provider and returns a new, fully injected instance, because the
 * factory keeps nothing between calls.
 */
package com.dalsatix.notifications;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.MediaStoreUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveToPhotoGalleryNotification_Factory implements Factory<SaveToPhotoGalleryNotification> {
  public final Provider<MapApplication> appProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MediaStoreUtils> mediaStoreUtilsProvider;

  /**
   * This field and the next have the same type, Provider<CoroutineScope>, and are told apart only
   * by their position in the parameter list. Swapping them in a constructor or create call would
   * still compile, and the IO and main scopes would then be injected into each other's fields.
   */
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineScope> mainCoroutineScopeProvider;

  /**
   * The dispatcher is resolved separately from the main scope, so the notification receives a
   * scope and a dispatcher as two independent values.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SaveToPhotoGalleryNotification_Factory(Provider<MapApplication> appProvider,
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

  @Override
  public SaveToPhotoGalleryNotification get() {
    // At this point all seven fields are unset; the object is usable only after the setter calls
    // that follow.
    SaveToPhotoGalleryNotification instance = newInstance();
    SaveToPhotoGalleryNotification_MembersInjector.injectApp(instance, appProvider.get());
    SaveToPhotoGalleryNotification_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    SaveToPhotoGalleryNotification_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    SaveToPhotoGalleryNotification_MembersInjector.injectMediaStoreUtils(instance, mediaStoreUtilsProvider.get());
    // The IO scope is injected before the main scope. Each value comes from its own provider, so
    // the two fields always hold whatever separate bindings those providers resolve to.
    SaveToPhotoGalleryNotification_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    SaveToPhotoGalleryNotification_MembersInjector.injectMainCoroutineScope(instance, mainCoroutineScopeProvider.get());
    SaveToPhotoGalleryNotification_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    return instance;
  }

  public static SaveToPhotoGalleryNotification_Factory create(
      Provider<MapApplication> appProvider, Provider<FileUtil> fileUtilProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MediaStoreUtils> mediaStoreUtilsProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // This only stores the providers in a new factory; none are resolved until get() is called.
    return new SaveToPhotoGalleryNotification_Factory(appProvider, fileUtilProvider, locationsProviderUtilsProvider, mediaStoreUtilsProvider, ioCoroutineScopeProvider, mainCoroutineScopeProvider, mainDispatcherProvider);
  }

  /**
   * Returns a bare instance with no fields injected. get() is the path that also runs injection.
   */
  public static SaveToPhotoGalleryNotification newInstance() {
    return new SaveToPhotoGalleryNotification();
  }
}

/*
 * Fills the dependencies of an existing MapStyleController. injectMembers goes through eight
 * helpers in a fixed order, from the application first to the style updater last. For the merger
 * task it hands over the provider itself rather than one resolved task, so the controller can
 * request tasks later. For the application and settings controller it still calls the providers,
 * but their helpers only null-check the instance. The other five helpers assign the resolved
 * values directly to package-visible fields of the controller.
 */
package com.dalsatix.mapbox.mapstyles;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class MapStyleController_MembersInjector implements MembersInjector<MapStyleController> {
  public final Provider<MapApplication> app;

  /**
   * Unlike the other providers, this one is never called here; it is handed to the controller
   * unchanged.
   */
  public final Provider<MapStyleMergerAsyncTask> mapStyleMergerAsyncTask;

  public final Provider<MapStyleMetadataCache> mapStyleMetadataCache;

  public final Provider<MapStyleLoader> mapStyleLoader;

  public final Provider<MapsProviderUtils> mapsProviderUtils;

  public final Provider<SettingsController> settingsController;

  public final Provider<FileUtil> fileUtil;

  public final Provider<MapStyleUpdater> mapStyleUpdater;

  /**
   * Keeps the eight providers unresolved; none is queried until injectMembers runs.
   */
  public MapStyleController_MembersInjector(Provider<MapApplication> app,
      Provider<MapStyleMergerAsyncTask> mapStyleMergerAsyncTask,
      Provider<MapStyleMetadataCache> mapStyleMetadataCache,
      Provider<MapStyleLoader> mapStyleLoader, Provider<MapsProviderUtils> mapsProviderUtils,
      Provider<SettingsController> settingsController, Provider<FileUtil> fileUtil,
      Provider<MapStyleUpdater> mapStyleUpdater) {
    this.app = app;
    this.mapStyleMergerAsyncTask = mapStyleMergerAsyncTask;
    this.mapStyleMetadataCache = mapStyleMetadataCache;
    this.mapStyleLoader = mapStyleLoader;
    this.mapsProviderUtils = mapsProviderUtils;
    this.settingsController = settingsController;
    this.fileUtil = fileUtil;
    this.mapStyleUpdater = mapStyleUpdater;
  }

  /**
   * Creates the injector without touching any provider, so binding errors appear only on the first
   * injectMembers call.
   */
  public static MembersInjector<MapStyleController> create(Provider<MapApplication> app,
      Provider<MapStyleMergerAsyncTask> mapStyleMergerAsyncTask,
      Provider<MapStyleMetadataCache> mapStyleMetadataCache,
      Provider<MapStyleLoader> mapStyleLoader, Provider<MapsProviderUtils> mapsProviderUtils,
      Provider<SettingsController> settingsController, Provider<FileUtil> fileUtil,
      Provider<MapStyleUpdater> mapStyleUpdater) {
    return new MapStyleController_MembersInjector(app, mapStyleMergerAsyncTask, mapStyleMetadataCache, mapStyleLoader, mapsProviderUtils, settingsController, fileUtil, mapStyleUpdater);
  }

  @Override
  public void injectMembers(MapStyleController instance) {
    // app.get() still runs even though injectApp discards its result, so a provider that throws
    // here stops the injection before any field is set.
    injectApp(instance, app.get());
    // Passing the provider rather than a value means each later get() by the controller returns a
    // task according to the provider's binding; a MapStyleController that needs several tasks
    // relies on that.
    injectMapStyleMergerAsyncTaskProvider(instance, mapStyleMergerAsyncTask);
    injectMapStyleMetadataCache(instance, mapStyleMetadataCache.get());
    injectMapStyleLoader(instance, mapStyleLoader.get());
    injectMapsProviderUtils(instance, mapsProviderUtils.get());
    // As with the application, settingsController.get() is evaluated for its side effects only,
    // and a failure here leaves fileUtil and mapStyleUpdater unset.
    injectSettingsController(instance, settingsController.get());
    injectFileUtil(instance, fileUtil.get());
    injectMapStyleUpdater(instance, mapStyleUpdater.get());
  }

  // The target field is unused, so only the instance is checked.
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleController.app")
  public static void injectApp(MapStyleController instance, MapApplication app) {
    // A null instance throws NullPointerException; a null app argument is accepted without effect.
    Objects.requireNonNull(instance);
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleController.mapStyleMergerAsyncTaskProvider")
  public static void injectMapStyleMergerAsyncTaskProvider(MapStyleController instance,
      Provider<MapStyleMergerAsyncTask> mapStyleMergerAsyncTaskProvider) {
    // Stores the provider object itself; the controller must call get() on it to obtain a task.
    instance.mapStyleMergerAsyncTaskProvider = mapStyleMergerAsyncTaskProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleController.mapStyleMetadataCache")
  public static void injectMapStyleMetadataCache(MapStyleController instance,
      MapStyleMetadataCache mapStyleMetadataCache) {
    // Plain field assignment with no null check; a null cache from the provider is stored as is.
    instance.mapStyleMetadataCache = mapStyleMetadataCache;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleController.mapStyleLoader")
  public static void injectMapStyleLoader(MapStyleController instance,
      MapStyleLoader mapStyleLoader) {
    instance.mapStyleLoader = mapStyleLoader;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleController.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapStyleController instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  // The target field is unused, so only the instance is checked.
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleController.settingsController")
  public static void injectSettingsController(MapStyleController instance,
      SettingsController settingsController) {
    // Throws NullPointerException for a null instance; the settings argument may be null and is
    // never read.
    Objects.requireNonNull(instance);
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleController.fileUtil")
  public static void injectFileUtil(MapStyleController instance, FileUtil fileUtil) {
    // Assigned directly, so MapStyleController.fileUtil must stay visible within this package.
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleController.mapStyleUpdater")
  public static void injectMapStyleUpdater(MapStyleController instance,
      MapStyleUpdater mapStyleUpdater) {
    // Last field set by injectMembers; it is assigned only after every earlier provider has
    // returned.
    instance.mapStyleUpdater = mapStyleUpdater;
  }
}

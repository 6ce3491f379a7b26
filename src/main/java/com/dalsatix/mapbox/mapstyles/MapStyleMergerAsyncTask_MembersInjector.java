/*
 * Writes dependencies into an existing MapStyleMergerAsyncTask for Dagger. Each static inject
 * method takes the task and one value. MapStyleMergerAsyncTask_Factory.get() also calls these
 * methods directly, so both construction paths go through the same per-field methods.
 * injectMembers serves a task created elsewhere: it asks each of the six providers for one value
 * and passes it to the matching inject method in a fixed order.
 */
package com.dalsatix.mapbox.mapstyles;

import com.dalsatix.MapApplication;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapStyleMergerAsyncTask_MembersInjector implements MembersInjector<MapStyleMergerAsyncTask> {
  public final Provider<MapStyleController> mapStyleControllerProvider;

  public final Provider<MapStyleLoader> mapStyleLoaderProvider;

  public final Provider<TerrainFeature> terrainFeatureProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public MapStyleMergerAsyncTask_MembersInjector(
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> mapApplicationProvider) {
    this.mapStyleControllerProvider = mapStyleControllerProvider;
    this.mapStyleLoaderProvider = mapStyleLoaderProvider;
    this.terrainFeatureProvider = terrainFeatureProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
  }

  // Returned as the MembersInjector interface, so callers depend only on injectMembers and not on
  // this class.
  public static MembersInjector<MapStyleMergerAsyncTask> create(
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> mapApplicationProvider) {
    return new MapStyleMergerAsyncTask_MembersInjector(mapStyleControllerProvider, mapStyleLoaderProvider, terrainFeatureProvider, threadPoolExecutorsProvider, settingsControllerProvider, mapApplicationProvider);
  }

  // Calls each provider's get() at injection time. Injecting the same task twice asks the
  // providers again and writes the newly returned values.
  @Override
  public void injectMembers(MapStyleMergerAsyncTask instance) {
    injectMapStyleController(instance, mapStyleControllerProvider.get());
    injectMapStyleLoader(instance, mapStyleLoaderProvider.get());
    injectTerrainFeature(instance, terrainFeatureProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectApp(instance, mapApplicationProvider.get());
  }

  // Plain assignment to the task's field; a null value is stored as given, with no check.
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleMergerAsyncTask.mapStyleController")
  public static void injectMapStyleController(MapStyleMergerAsyncTask instance,
      MapStyleController mapStyleController) {
    instance.mapStyleController = mapStyleController;
  }

  // Same pattern as injectMapStyleController: mapStyleLoader is assigned directly, so the task
  // sees it as soon as this call returns.
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleMergerAsyncTask.mapStyleLoader")
  public static void injectMapStyleLoader(MapStyleMergerAsyncTask instance,
      MapStyleLoader mapStyleLoader) {
    instance.mapStyleLoader = mapStyleLoader;
  }

  // terrainFeature is assigned straight from the argument. The factory calls this third, after the
  // controller and the loader.
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleMergerAsyncTask.terrainFeature")
  public static void injectTerrainFeature(MapStyleMergerAsyncTask instance,
      TerrainFeature terrainFeature) {
    instance.terrainFeature = terrainFeature;
  }

  // Sets threadPoolExecutors from the argument; like the other assignments here, it does no null
  // check on the value.
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleMergerAsyncTask.threadPoolExecutors")
  public static void injectThreadPoolExecutors(MapStyleMergerAsyncTask instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleMergerAsyncTask.settingsController")
  public static void injectSettingsController(MapStyleMergerAsyncTask instance,
      SettingsController settingsController) {
    Objects.requireNonNull(instance);
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleMergerAsyncTask.app")
  public static void injectApp(MapStyleMergerAsyncTask instance, MapApplication app) {
    Objects.requireNonNull(instance);
  }
}

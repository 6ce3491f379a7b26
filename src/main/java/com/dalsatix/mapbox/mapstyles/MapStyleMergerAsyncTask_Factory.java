/*
 * Builds MapStyleMergerAsyncTask objects for Dagger. The factory holds six providers. Each get()
 * call constructs a task with its no-argument constructor, then takes one value from each provider
 * and hands it to the matching static inject method of MapStyleMergerAsyncTask_MembersInjector.
 * The providers are fixed when the factory is built. Whether they return a shared or a fresh
 * object on each call is up to them, not to this factory.
 */
package com.dalsatix.mapbox.mapstyles;

import com.dalsatix.MapApplication;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Final, with only its six provider references as state, so one factory can serve any number of
 * get() calls.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapStyleMergerAsyncTask_Factory implements Factory<MapStyleMergerAsyncTask> {
  // Nothing is read from the providers at construction; each is asked once per get() call, so a
  // task's dependencies come from whatever the providers return at that moment.
  public final Provider<MapStyleController> mapStyleControllerProvider;

  public final Provider<MapStyleLoader> mapStyleLoaderProvider;

  public final Provider<TerrainFeature> terrainFeatureProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public MapStyleMergerAsyncTask_Factory(Provider<MapStyleController> mapStyleControllerProvider,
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

  // The task is built before any inject call runs, so its constructor runs with none of these
  // dependencies in place. The inject calls then ask the six providers in a fixed order:
  // controller, loader, terrain feature, executors, settings, app.
  @Override
  public MapStyleMergerAsyncTask get() {
    MapStyleMergerAsyncTask instance = newInstance();
    MapStyleMergerAsyncTask_MembersInjector.injectMapStyleController(instance, mapStyleControllerProvider.get());
    MapStyleMergerAsyncTask_MembersInjector.injectMapStyleLoader(instance, mapStyleLoaderProvider.get());
    MapStyleMergerAsyncTask_MembersInjector.injectTerrainFeature(instance, terrainFeatureProvider.get());
    MapStyleMergerAsyncTask_MembersInjector.injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    MapStyleMergerAsyncTask_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    MapStyleMergerAsyncTask_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    return instance;
  }

  // Returns a new factory on every call, wrapped around the providers the caller passes in.
  public static MapStyleMergerAsyncTask_Factory create(
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> mapApplicationProvider) {
    return new MapStyleMergerAsyncTask_Factory(mapStyleControllerProvider, mapStyleLoaderProvider, terrainFeatureProvider, threadPoolExecutorsProvider, settingsControllerProvider, mapApplicationProvider);
  }

  // Construction only, with no injection. A task made here gets its dependencies only when the
  // members injector methods are called on it, as get() does.
  public static MapStyleMergerAsyncTask newInstance() {
    return new MapStyleMergerAsyncTask();
  }
}

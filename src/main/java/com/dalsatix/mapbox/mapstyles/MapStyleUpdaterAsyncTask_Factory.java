/*
 * A Dagger factory that builds MapStyleUpdaterAsyncTask instances. get creates each task with the
 * no-argument constructor, then fills its three injected fields through the members injector's
 * static methods, drawing one value from each provider per call. The loader is set first, then the
 * metadata cache, then the executors. The task's mapSource and listener are left unset for the
 * caller. create and newInstance are static entry points for building the factory or a bare task.
 */
package com.dalsatix.mapbox.mapstyles;

import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapStyleUpdaterAsyncTask_Factory implements Factory<MapStyleUpdaterAsyncTask> {
  public final Provider<MapStyleLoader> mapStyleLoaderProvider;

  public final Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public MapStyleUpdaterAsyncTask_Factory(Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider) {
    this.mapStyleLoaderProvider = mapStyleLoaderProvider;
    this.mapStyleMetadataCacheProvider = mapStyleMetadataCacheProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
  }

  /**
   * Returns a new task on every call, which suits an AsyncTask, since an instance can be executed
   * only once; whether the injected values are shared depends on how the providers are bound.
   */
  @Override
  public MapStyleUpdaterAsyncTask get() {
    MapStyleUpdaterAsyncTask instance = newInstance();
    MapStyleUpdaterAsyncTask_MembersInjector.injectMapStyleLoader(instance, mapStyleLoaderProvider.get());
    MapStyleUpdaterAsyncTask_MembersInjector.injectMapStyleMetadataCache(instance, mapStyleMetadataCacheProvider.get());
    MapStyleUpdaterAsyncTask_MembersInjector.injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    return instance;
  }

  /**
   * Builds a factory that holds the three providers and draws on them only when get is called.
   */
  public static MapStyleUpdaterAsyncTask_Factory create(
      Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider) {
    return new MapStyleUpdaterAsyncTask_Factory(mapStyleLoaderProvider, mapStyleMetadataCacheProvider, threadPoolExecutorsProvider);
  }

  /**
   * Creates a task with no fields injected; injection is left to the caller, as get does.
   */
  public static MapStyleUpdaterAsyncTask newInstance() {
    return new MapStyleUpdaterAsyncTask();
  }
}

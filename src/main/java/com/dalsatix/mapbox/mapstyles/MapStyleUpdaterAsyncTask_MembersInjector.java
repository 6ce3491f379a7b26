/*
 * A Dagger members injector that fills the three @Inject fields of a MapStyleUpdaterAsyncTask that
 * already exists. injectMembers draws one value from each provider, in the order loader, metadata
 * cache, executors, and writes each value straight into the matching public field. Its static
 * inject methods take the value directly, so the factory can call them without holding an
 * injector. Nothing here sets mapSource or listener, so the caller must still supply those before
 * the task runs.
 */
package com.dalsatix.mapbox.mapstyles;

import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MapStyleUpdaterAsyncTask_MembersInjector implements MembersInjector<MapStyleUpdaterAsyncTask> {
  public final Provider<MapStyleLoader> mapStyleLoaderProvider;

  public final Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public MapStyleUpdaterAsyncTask_MembersInjector(Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider) {
    this.mapStyleLoaderProvider = mapStyleLoaderProvider;
    this.mapStyleMetadataCacheProvider = mapStyleMetadataCacheProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
  }

  /**
   * Wraps the three providers in an injector; no provider is read until injectMembers runs.
   */
  public static MembersInjector<MapStyleUpdaterAsyncTask> create(
      Provider<MapStyleLoader> mapStyleLoaderProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider) {
    return new MapStyleUpdaterAsyncTask_MembersInjector(mapStyleLoaderProvider, mapStyleMetadataCacheProvider, threadPoolExecutorsProvider);
  }

  /**
   * Each call takes a fresh value from every provider, so injecting the same task twice replaces
   * all three fields.
   */
  @Override
  public void injectMembers(MapStyleUpdaterAsyncTask instance) {
    injectMapStyleLoader(instance, mapStyleLoaderProvider.get());
    injectMapStyleMetadataCache(instance, mapStyleMetadataCacheProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes, letting Dagger tooling
   * connect the method to that field.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleUpdaterAsyncTask.mapStyleLoader")
  public static void injectMapStyleLoader(MapStyleUpdaterAsyncTask instance,
      MapStyleLoader mapStyleLoader) {
    instance.mapStyleLoader = mapStyleLoader;
  }

  /**
   * Writes the metadata cache that the task's background step fills for vector sources.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleUpdaterAsyncTask.mapStyleMetadataCache")
  public static void injectMapStyleMetadataCache(MapStyleUpdaterAsyncTask instance,
      MapStyleMetadataCache mapStyleMetadataCache) {
    instance.mapStyleMetadataCache = mapStyleMetadataCache;
  }

  /**
   * Writes the executors field; the task's own methods do not read it.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleUpdaterAsyncTask.threadPoolExecutors")
  public static void injectThreadPoolExecutors(MapStyleUpdaterAsyncTask instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }
}

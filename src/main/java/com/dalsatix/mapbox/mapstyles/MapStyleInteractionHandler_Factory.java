/*
 * Builds MapStyleInteractionHandler for Dagger in two steps. The handler is created with its
 * no-argument constructor, and then get() resolves five providers and sets each result on the
 * handler through MapStyleInteractionHandler_MembersInjector. Because injection happens after
 * construction, the injected fields are unset inside the constructor. Each get() call makes a new
 * handler, and the recorded ActivityScoped scope is not applied by this factory.
 */
package com.dalsatix.mapbox.mapstyles;

import com.dalsatix.MapApplication;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the activity scope and that no qualifiers are used.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapStyleInteractionHandler_Factory implements Factory<MapStyleInteractionHandler> {
  // Each provider is resolved once per get() call, when its value is injected.
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<ElementModelLoader> elementModelLoaderProvider;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public MapStyleInteractionHandler_Factory(Provider<MapApplication> mapApplicationProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.elementModelLoaderProvider = elementModelLoaderProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
  }

  @Override
  public MapStyleInteractionHandler get() {
    // Construction takes no dependencies, so every dependency arrives by member injection
    // afterwards.
    MapStyleInteractionHandler instance = newInstance();
    // The five injections run in a fixed order: application, element model loader, hike search URI
    // handler, thread pools and map source controller.
    MapStyleInteractionHandler_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    MapStyleInteractionHandler_MembersInjector.injectElementModelLoader(instance, elementModelLoaderProvider.get());
    MapStyleInteractionHandler_MembersInjector.injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
    MapStyleInteractionHandler_MembersInjector.injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    MapStyleInteractionHandler_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    return instance;
  }

  public static MapStyleInteractionHandler_Factory create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    return new MapStyleInteractionHandler_Factory(mapApplicationProvider, elementModelLoaderProvider, hikeSearchUriHandlerProvider, threadPoolExecutorsProvider, mapSourceControllerProvider);
  }

  // Returns a bare handler whose injected members are unset; only get() fills them.
  public static MapStyleInteractionHandler newInstance() {
    return new MapStyleInteractionHandler();
  }
}

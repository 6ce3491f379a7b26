/*
 * Sets the five injected fields of a MapStyleInteractionHandler from Dagger providers. The
 * providers are captured once at construction. Each injectMembers call asks every provider for a
 * value and hands it to a static per-field setter that assigns the field directly. The setters are
 * public and static, so other code can fill a single field without an injector instance. The
 * handler's fields must stay visible to this package, because the setters write them without any
 * accessor.
 */
package com.dalsatix.mapbox.mapstyles;

import com.dalsatix.MapApplication;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapStyleInteractionHandler_MembersInjector implements MembersInjector<MapStyleInteractionHandler> {
  // Supplies the application object; it is read only when injectMembers runs, not when the
  // injector is built.
  private final Provider<MapApplication> appProvider;

  private final Provider<ElementModelLoader> elementModelLoaderProvider;

  private final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  private final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  private final Provider<MapSourceController> mapSourceControllerProvider;

  // Stores the providers without calling them, so building the injector resolves no dependency; a
  // null provider fails only later, in injectMembers.
  public MapStyleInteractionHandler_MembersInjector(Provider<MapApplication> appProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    this.appProvider = appProvider;
    this.elementModelLoaderProvider = elementModelLoaderProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
  }

  // Static entry point that returns the injector through the MembersInjector interface; it does
  // the same as calling the constructor.
  public static MembersInjector<MapStyleInteractionHandler> create(
      Provider<MapApplication> appProvider, Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    return new MapStyleInteractionHandler_MembersInjector(appProvider, elementModelLoaderProvider, hikeSearchUriHandlerProvider, threadPoolExecutorsProvider, mapSourceControllerProvider);
  }

  // Fields are filled in the fixed order app, element model loader, hike search URI handler,
  // thread pools, map source controller; if any provider throws, the fields after it are left
  // unset.
  @Override
  public void injectMembers(MapStyleInteractionHandler instance) {
    injectApp(instance, appProvider.get());
    injectElementModelLoader(instance, elementModelLoaderProvider.get());
    injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
  }

  // The annotation string names the handler field this setter writes, which lets Dagger match the
  // method to that field.
  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler.app")
  public static void injectApp(MapStyleInteractionHandler instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler.elementModelLoader")
  public static void injectElementModelLoader(MapStyleInteractionHandler instance,
      ElementModelLoader elementModelLoader) {
    instance.elementModelLoader = elementModelLoader;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler.hikeSearchUriHandler")
  public static void injectHikeSearchUriHandler(MapStyleInteractionHandler instance,
      HikeSearchUriHandler hikeSearchUriHandler) {
    instance.hikeSearchUriHandler = hikeSearchUriHandler;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler.threadPoolExecutors")
  public static void injectThreadPoolExecutors(MapStyleInteractionHandler instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler.mapSourceController")
  public static void injectMapSourceController(MapStyleInteractionHandler instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }
}

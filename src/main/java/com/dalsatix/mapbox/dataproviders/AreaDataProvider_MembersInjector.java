/*
 * Fills the injectable fields of an AreaDataProvider that already exists, from twelve providers.
 * Building the injector, directly or through create(), only stores the providers. injectMembers
 * calls get() on each and assigns the results in three groups: the scope, dispatcher and map
 * source controller through GeometryDataProvider_MembersInjector; the main map provider and
 * settings controller through ToggleableGeometryDataProvider_MembersInjector; and the class's own
 * seven fields through the static methods below.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.util.TileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaDataProvider_MembersInjector implements MembersInjector<AreaDataProvider> {
  // Providers are resolved only inside injectMembers, and again on every call to it. Whether the
  // same object comes back each time depends on the provider, not on this class.
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider;

  public final Provider<ElementModelLoader> elementModelLoaderProvider;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<TileUtil> tileUtilProvider;

  // Stores the twelve providers without calling any of them, so building the injector cannot fail
  // because a dependency cannot be created.
  public AreaDataProvider_MembersInjector(Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<TileUtil> tileUtilProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.appProvider = appProvider;
    this.dataProvidersObjectCacheProvider = dataProvidersObjectCacheProvider;
    this.elementModelLoaderProvider = elementModelLoaderProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.tileUtilProvider = tileUtilProvider;
  }

  // Forwards the providers to the constructor by position. The two parameter lists share one order
  // and must be kept in step.
  public static MembersInjector<AreaDataProvider> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<TileUtil> tileUtilProvider) {
    return new AreaDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, mainMapProviderProvider, settingsControllerProvider, appProvider, dataProvidersObjectCacheProvider, elementModelLoaderProvider, hikeSearchUriHandlerProvider, locationsProviderUtilsProvider, mapInteractionControllerProvider, tileUtilProvider);
  }

  // Assigns the twelve fields in the fixed order below, with one get() each. A provider that
  // throws stops the sequence, leaving the earlier fields assigned and the later ones as they
  // were.
  @Override
  public void injectMembers(AreaDataProvider instance) {
    // The instance goes in as a GeometryDataProvider, so AreaDataProvider must remain its subtype.
    // These three fields, named by GeometryDataProvider's field signatures, are written by that
    // injector's shared static methods.
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    // These two assignments are handled by ToggleableGeometryDataProvider_MembersInjector, whose
    // static methods must accept an AreaDataProvider as their argument.
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, mainMapProviderProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    // The remaining seven assignments target fields of AreaDataProvider itself, as the field
    // signatures on the methods below show.
    injectApp(instance, appProvider.get());
    injectDataProvidersObjectCache(instance, dataProvidersObjectCacheProvider.get());
    injectElementModelLoader(instance, elementModelLoaderProvider.get());
    injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    injectTileUtil(instance, tileUtilProvider.get());
  }

  // Direct assignment with no check, so a null from the provider is stored unchanged. The
  // annotation records the exact field being written.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AreaDataProvider.app")
  public static void injectApp(AreaDataProvider instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AreaDataProvider.dataProvidersObjectCache")
  public static void injectDataProvidersObjectCache(AreaDataProvider instance,
      DataProvidersObjectCache dataProvidersObjectCache) {
    instance.dataProvidersObjectCache = dataProvidersObjectCache;
  }

  // Like every own-field injector here, it is public and static, so it can set the field on an
  // AreaDataProvider without an injector object.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AreaDataProvider.elementModelLoader")
  public static void injectElementModelLoader(AreaDataProvider instance,
      ElementModelLoader elementModelLoader) {
    instance.elementModelLoader = elementModelLoader;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AreaDataProvider.hikeSearchUriHandler")
  public static void injectHikeSearchUriHandler(AreaDataProvider instance,
      HikeSearchUriHandler hikeSearchUriHandler) {
    instance.hikeSearchUriHandler = hikeSearchUriHandler;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AreaDataProvider.locationsProviderUtils")
  public static void injectLocationsProviderUtils(AreaDataProvider instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  // Only stores the interaction controller reference. No listener is registered and no other side
  // effect happens during injection.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AreaDataProvider.mapInteractionController")
  public static void injectMapInteractionController(AreaDataProvider instance,
      MapInteractionController mapInteractionController) {
    instance.mapInteractionController = mapInteractionController;
  }

  // Final step of injectMembers; once it returns, every field listed above has been assigned.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.AreaDataProvider.tileUtil")
  public static void injectTileUtil(AreaDataProvider instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }
}

/*
 * Builds a fully wired KnownRouteDataProvider for Dagger. It holds one Provider per dependency,
 * and each call to get creates a new object with the no-argument constructor, then writes twelve
 * dependencies into its fields. The first five go through the static setters of
 * GeometryDataProvider_MembersInjector and ToggleableGeometryDataProvider_MembersInjector, and the
 * remaining seven go through KnownRouteDataProvider_MembersInjector. This class and that injector
 * must therefore change together when a field is added or removed. The ActivityScoped metadata
 * lets Hilt keep one result per activity, while the factory itself caches nothing.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.TileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class KnownRouteDataProvider_Factory implements Factory<KnownRouteDataProvider> {
  /**
   * Providers are stored, not resolved. Each is asked for its value only inside get, once per
   * call, so an unscoped dependency is created anew for every KnownRouteDataProvider built.
   */
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider;

  public final Provider<ElementModelLoader> elementModelLoaderProvider;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<TileUtil> tileUtilProvider;

  /**
   * Parameter order is the same as in create. Each provider is kept as given without a null check,
   * so a null one fails only when get first calls it.
   */
  public KnownRouteDataProvider_Factory(Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider, Provider<TileUtil> tileUtilProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.appProvider = appProvider;
    this.dataProvidersObjectCacheProvider = dataProvidersObjectCacheProvider;
    this.elementModelLoaderProvider = elementModelLoaderProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.tileUtilProvider = tileUtilProvider;
  }

  @Override
  public KnownRouteDataProvider get() {
    // The object exists before any dependency is set, so nothing in KnownRouteDataProvider's
    // constructor can use these fields; they stay null until the lines below run.
    KnownRouteDataProvider instance = newInstance();
    // Fields set by GeometryDataProvider_MembersInjector go first, then those of
    // ToggleableGeometryDataProvider_MembersInjector, then the class's own. If any provider
    // throws, get stops and the half-filled instance is never returned.
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, mainMapProviderProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    // The seven remaining setters match injectMembers in KnownRouteDataProvider_MembersInjector
    // one for one; this method repeats them instead of calling that injector.
    KnownRouteDataProvider_MembersInjector.injectApp(instance, appProvider.get());
    KnownRouteDataProvider_MembersInjector.injectDataProvidersObjectCache(instance, dataProvidersObjectCacheProvider.get());
    KnownRouteDataProvider_MembersInjector.injectElementModelLoader(instance, elementModelLoaderProvider.get());
    KnownRouteDataProvider_MembersInjector.injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
    KnownRouteDataProvider_MembersInjector.injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    KnownRouteDataProvider_MembersInjector.injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    KnownRouteDataProvider_MembersInjector.injectTileUtil(instance, tileUtilProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same twelve providers in the same order.
   */
  public static KnownRouteDataProvider_Factory create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SettingsController> settingsControllerProvider, Provider<MapApplication> appProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<ElementModelLoader> elementModelLoaderProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider, Provider<TileUtil> tileUtilProvider) {
    return new KnownRouteDataProvider_Factory(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, mainMapProviderProvider, settingsControllerProvider, appProvider, dataProvidersObjectCacheProvider, elementModelLoaderProvider, hikeSearchUriHandlerProvider, mapInteractionControllerProvider, mapStyleUtilsProvider, tileUtilProvider);
  }

  /**
   * Builds a bare instance with no fields injected. Callers that use it directly must supply the
   * dependencies themselves, for example through
   * KnownRouteDataProvider_MembersInjector.injectMembers.
   */
  public static KnownRouteDataProvider newInstance() {
    return new KnownRouteDataProvider();
  }
}

/*
 * Writes dependencies into an existing KnownRouteDataProvider that its caller has already
 * constructed. injectMembers takes one value from each of twelve providers and passes it to a
 * static setter. Five of those setters belong to GeometryDataProvider_MembersInjector and
 * ToggleableGeometryDataProvider_MembersInjector, and seven are declared here, one per field of
 * KnownRouteDataProvider. KnownRouteDataProvider_Factory calls these same static setters after
 * constructing an instance, so the field list here and there has to agree.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
public final class KnownRouteDataProvider_MembersInjector implements MembersInjector<KnownRouteDataProvider> {
  /**
   * Each provider is queried once per injectMembers call and never at construction, so the
   * injector can be made before its dependencies are ready.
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
   * Stores the providers only; the order of parameters matches create and the factory's
   * constructor.
   */
  public KnownRouteDataProvider_MembersInjector(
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

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface. It is
   * a plain constructor call with the arguments in the same order.
   */
  public static MembersInjector<KnownRouteDataProvider> create(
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
    return new KnownRouteDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, mainMapProviderProvider, settingsControllerProvider, appProvider, dataProvidersObjectCacheProvider, elementModelLoaderProvider, hikeSearchUriHandlerProvider, mapInteractionControllerProvider, mapStyleUtilsProvider, tileUtilProvider);
  }

  /**
   * Sets every dependency of the given instance, overwriting any values already in the fields;
   * calling it twice fetches fresh values from all twelve providers again. Fields handled by the
   * other two injectors are filled before this class's own, matching the order in the factory's
   * get.
   */
  @Override
  public void injectMembers(KnownRouteDataProvider instance) {
    // If a provider throws partway through, the fields set before it keep their new values and the
    // later ones keep their old ones.
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, mainMapProviderProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectDataProvidersObjectCache(instance, dataProvidersObjectCacheProvider.get());
    injectElementModelLoader(instance, elementModelLoaderProvider.get());
    injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
    injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectTileUtil(instance, tileUtilProvider.get());
  }

  /**
   * Each setter assigns the field named in its InjectedFieldSignature directly, which needs that
   * field to be visible from this package. The value is stored as given, with no null check.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider.app")
  public static void injectApp(KnownRouteDataProvider instance, MapApplication app) {
    instance.app = app;
  }

  /**
   * Public and static, so KnownRouteDataProvider_Factory can call it on a freshly built instance
   * without creating an injector.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider.dataProvidersObjectCache")
  public static void injectDataProvidersObjectCache(KnownRouteDataProvider instance,
      DataProvidersObjectCache dataProvidersObjectCache) {
    instance.dataProvidersObjectCache = dataProvidersObjectCache;
  }

  /**
   * Like the other setters, it can be called on its own to replace one dependency without touching
   * the remaining fields.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider.elementModelLoader")
  public static void injectElementModelLoader(KnownRouteDataProvider instance,
      ElementModelLoader elementModelLoader) {
    instance.elementModelLoader = elementModelLoader;
  }

  /**
   * Assignment only: no provider is involved here, so the caller decides which
   * HikeSearchUriHandler the instance receives.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider.hikeSearchUriHandler")
  public static void injectHikeSearchUriHandler(KnownRouteDataProvider instance,
      HikeSearchUriHandler hikeSearchUriHandler) {
    instance.hikeSearchUriHandler = hikeSearchUriHandler;
  }

  /**
   * Sets the field that injectMembers fills fifth of the class's own seven, after
   * hikeSearchUriHandler and before mapStyleUtils.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider.mapInteractionController")
  public static void injectMapInteractionController(KnownRouteDataProvider instance,
      MapInteractionController mapInteractionController) {
    instance.mapInteractionController = mapInteractionController;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider.mapStyleUtils")
  public static void injectMapStyleUtils(KnownRouteDataProvider instance,
      MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  /**
   * Last of the seven setters called by injectMembers and by the factory's get; when this returns,
   * the instance has all twelve dependencies set.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider.tileUtil")
  public static void injectTileUtil(KnownRouteDataProvider instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }
}

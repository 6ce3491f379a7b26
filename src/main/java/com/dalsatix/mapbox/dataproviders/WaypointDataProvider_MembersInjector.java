/*
 * Fills the injectable fields of an already constructed WaypointDataProvider from fourteen Dagger
 * providers. The providers are captured by create or the constructor, and each injectMembers call
 * reads them and writes the results into the target. The five inherited fields are written first,
 * through the GeometryDataProvider and ToggleableGeometryDataProvider injectors. The nine fields
 * declared on WaypointDataProvider follow, through the static helpers below. One dependency, the
 * WaypointCluster provider, is handed over unresolved, so the target can obtain clusters later
 * instead of receiving a single one now.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.MapContext;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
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
public final class WaypointDataProvider_MembersInjector implements MembersInjector<WaypointDataProvider> {
  // Every field is a provider, not a value; thirteen are resolved on each injectMembers call and
  // one, waypointClusterProvider, is passed on as is.
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MainMapProvider> mainMapProvider;

  public final Provider<SettingsController> settingsController;

  public final Provider<MapApplication> app;

  public final Provider<DataProvidersObjectCache> dataProvidersObjectCache;

  public final Provider<LocationsProviderUtils> locationsProviderUtils;

  public final Provider<MapContext> mapContext;

  public final Provider<WaypointDataProviderMapInteractionHandler> mapInteractionHandler;

  // Unlike the others, this provider outlives injection: it is stored in the target, so each later
  // get on it runs from inside WaypointDataProvider after injectMembers has returned.
  public final Provider<WaypointCluster> waypointClusterProvider;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandler;

  public final Provider<TileUtil> tileUtil;

  public final Provider<SettingsKeys> settingsKeys;

  // Providers arrive in the same positional order that create passes them in, so both parameter
  // lists change together when a dependency is added.
  public WaypointDataProvider_MembersInjector(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProvider, Provider<SettingsController> settingsController,
      Provider<MapApplication> app, Provider<DataProvidersObjectCache> dataProvidersObjectCache,
      Provider<LocationsProviderUtils> locationsProviderUtils, Provider<MapContext> mapContext,
      Provider<WaypointDataProviderMapInteractionHandler> mapInteractionHandler,
      Provider<WaypointCluster> waypointClusterProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandler, Provider<TileUtil> tileUtil,
      Provider<SettingsKeys> settingsKeys) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mainMapProvider = mainMapProvider;
    this.settingsController = settingsController;
    this.app = app;
    this.dataProvidersObjectCache = dataProvidersObjectCache;
    this.locationsProviderUtils = locationsProviderUtils;
    this.mapContext = mapContext;
    this.mapInteractionHandler = mapInteractionHandler;
    this.waypointClusterProvider = waypointClusterProvider;
    this.hikeSearchUriHandler = hikeSearchUriHandler;
    this.tileUtil = tileUtil;
    this.settingsKeys = settingsKeys;
  }

  // Static entry point for building the injector; it only forwards its fourteen providers to the
  // constructor.
  public static MembersInjector<WaypointDataProvider> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MainMapProvider> mainMapProvider, Provider<SettingsController> settingsController,
      Provider<MapApplication> app, Provider<DataProvidersObjectCache> dataProvidersObjectCache,
      Provider<LocationsProviderUtils> locationsProviderUtils, Provider<MapContext> mapContext,
      Provider<WaypointDataProviderMapInteractionHandler> mapInteractionHandler,
      Provider<WaypointCluster> waypointClusterProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandler, Provider<TileUtil> tileUtil,
      Provider<SettingsKeys> settingsKeys) {
    return new WaypointDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, mainMapProvider, settingsController, app, dataProvidersObjectCache, locationsProviderUtils, mapContext, mapInteractionHandler, waypointClusterProvider, hikeSearchUriHandler, tileUtil, settingsKeys);
  }

  @Override
  public void injectMembers(WaypointDataProvider instance) {
    // Fields inherited from GeometryDataProvider and ToggleableGeometryDataProvider are written
    // through those classes' own injectors. Unlike the turn-by-turn provider, here app, the object
    // cache, the location utils and the map context are declared on WaypointDataProvider itself
    // and use the helpers in this class.
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, mainMapProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, settingsController.get());
    injectApp(instance, app.get());
    injectDataProvidersObjectCache(instance, dataProvidersObjectCache.get());
    injectLocationsProviderUtils(instance, locationsProviderUtils.get());
    injectMapContext(instance, mapContext.get());
    injectMapInteractionHandler(instance, mapInteractionHandler.get());
    // No get() here: the Provider object itself is stored, matching the Provider<WaypointCluster>
    // type of the target field; if it is backed by WaypointCluster_Factory, each later get yields
    // a new WaypointCluster.
    injectWaypointClusterProvider(instance, waypointClusterProvider);
    injectHikeSearchUriHandler(instance, hikeSearchUriHandler.get());
    injectTileUtil(instance, tileUtil.get());
    injectSettingsKeys(instance, settingsKeys.get());
  }

  // Each static helper writes one field directly, so those fields must stay visible within this
  // package; the annotation records which field the helper targets, and no null check is made on
  // the value.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.WaypointDataProvider.app")
  public static void injectApp(WaypointDataProvider instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.WaypointDataProvider.dataProvidersObjectCache")
  public static void injectDataProvidersObjectCache(WaypointDataProvider instance,
      DataProvidersObjectCache dataProvidersObjectCache) {
    instance.dataProvidersObjectCache = dataProvidersObjectCache;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.WaypointDataProvider.locationsProviderUtils")
  public static void injectLocationsProviderUtils(WaypointDataProvider instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.WaypointDataProvider.mapContext")
  public static void injectMapContext(WaypointDataProvider instance, MapContext mapContext) {
    instance.mapContext = mapContext;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.WaypointDataProvider.mapInteractionHandler")
  public static void injectMapInteractionHandler(WaypointDataProvider instance,
      WaypointDataProviderMapInteractionHandler mapInteractionHandler) {
    instance.mapInteractionHandler = mapInteractionHandler;
  }

  // Takes the Provider rather than a WaypointCluster, so code that injects by hand must pass a
  // provider too.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.WaypointDataProvider.waypointClusterProvider")
  public static void injectWaypointClusterProvider(WaypointDataProvider instance,
      Provider<WaypointCluster> waypointClusterProvider) {
    instance.waypointClusterProvider = waypointClusterProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.WaypointDataProvider.hikeSearchUriHandler")
  public static void injectHikeSearchUriHandler(WaypointDataProvider instance,
      HikeSearchUriHandler hikeSearchUriHandler) {
    instance.hikeSearchUriHandler = hikeSearchUriHandler;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.WaypointDataProvider.tileUtil")
  public static void injectTileUtil(WaypointDataProvider instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }

  // Last field written by injectMembers, so it is one of those left unset if any earlier provider
  // throws.
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.WaypointDataProvider.settingsKeys")
  public static void injectSettingsKeys(WaypointDataProvider instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }
}

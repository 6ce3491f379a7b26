/*
 * Fills the nine dependencies of a MapDownloadDataProvider that was created elsewhere.
 * injectMembers takes one value from each provider and passes it to a static setter: three setters
 * belong to GeometryDataProvider_MembersInjector, and six are declared here, each writing one
 * field of MapDownloadDataProvider. MapDownloadDataProvider_Factory calls these same six setters
 * after construction, so a field added here must be added there too.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;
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
public final class MapDownloadDataProvider_MembersInjector implements MembersInjector<MapDownloadDataProvider> {
  /**
   * Held unresolved; each injectMembers call asks every provider for a value again.
   */
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<TileUtil> tileUtilProvider;

  /**
   * Only stores the providers; the parameter order matches create and the factory's constructor.
   */
  public MapDownloadDataProvider_MembersInjector(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider, Provider<TileUtil> tileUtilProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.appProvider = appProvider;
    this.dataProvidersObjectCacheProvider = dataProvidersObjectCacheProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.tileUtilProvider = tileUtilProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, passing the arguments straight to the
   * constructor in the same order.
   */
  public static MembersInjector<MapDownloadDataProvider> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider, Provider<TileUtil> tileUtilProvider) {
    return new MapDownloadDataProvider_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, appProvider, dataProvidersObjectCacheProvider, mapInteractionControllerProvider, mapsProviderUtilsProvider, mainMapProviderProvider, tileUtilProvider);
  }

  /**
   * Overwrites all nine fields on every call, starting with the three handled by
   * GeometryDataProvider_MembersInjector. If a provider throws, fields set before it keep their
   * new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(MapDownloadDataProvider instance) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    // The six fields declared for MapDownloadDataProvider follow in constructor-parameter order,
    // not in the order their setters are declared below.
    injectApp(instance, appProvider.get());
    injectDataProvidersObjectCache(instance, dataProvidersObjectCacheProvider.get());
    injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectTileUtil(instance, tileUtilProvider.get());
  }

  /**
   * Each setter writes the field named in its InjectedFieldSignature directly, so the field must
   * be visible in this package. The value is stored as given, without a null check.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider.app")
  public static void injectApp(MapDownloadDataProvider instance, MapApplication app) {
    instance.app = app;
  }

  /**
   * Static and public, so MapDownloadDataProvider_Factory can call it on a new instance without
   * creating an injector.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider.dataProvidersObjectCache")
  public static void injectDataProvidersObjectCache(MapDownloadDataProvider instance,
      DataProvidersObjectCache dataProvidersObjectCache) {
    instance.dataProvidersObjectCache = dataProvidersObjectCache;
  }

  /**
   * injectMembers calls this fifth of the class's own setters, after injectMapsProviderUtils, even
   * though it is declared before that setter here.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider.mainMapProvider")
  public static void injectMainMapProvider(MapDownloadDataProvider instance,
      MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider.mapInteractionController")
  public static void injectMapInteractionController(MapDownloadDataProvider instance,
      MapInteractionController mapInteractionController) {
    instance.mapInteractionController = mapInteractionController;
  }

  /**
   * Can be called alone to swap one dependency on an existing provider while leaving the other
   * eight fields unchanged.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapDownloadDataProvider instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  /**
   * The last setter that injectMembers calls; when it returns, all nine dependencies are in place.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider.tileUtil")
  public static void injectTileUtil(MapDownloadDataProvider instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }
}

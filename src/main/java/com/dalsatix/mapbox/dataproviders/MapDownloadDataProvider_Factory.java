/*
 * Creates a MapDownloadDataProvider for Dagger by calling its no-argument constructor and then
 * writing nine dependencies into its fields, each taken from its own Provider. Three are set
 * through GeometryDataProvider_MembersInjector and six through
 * MapDownloadDataProvider_MembersInjector, the same static setters the injector uses, so both
 * classes must change together. The ActivityScoped metadata lets Hilt keep one result per
 * activity, while the factory builds a new object on every get.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;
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
public final class MapDownloadDataProvider_Factory implements Factory<MapDownloadDataProvider> {
  /**
   * None of the providers is queried until get runs, and each is queried once per call.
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
   * Parameter order is shared with create. Providers are stored as given, and a null one only
   * fails when get first calls it.
   */
  public MapDownloadDataProvider_Factory(Provider<CoroutineScope> ioCoroutineScopeProvider,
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

  @Override
  public MapDownloadDataProvider get() {
    // The instance is constructed before any field is set, so MapDownloadDataProvider's
    // constructor cannot rely on these dependencies.
    MapDownloadDataProvider instance = newInstance();
    // Unlike KnownRouteDataProvider_Factory, this factory uses no
    // ToggleableGeometryDataProvider_MembersInjector setter; mainMapProvider is set through this
    // class's own injector below instead.
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    // A provider that throws stops get here, and the partly filled instance is never returned.
    MapDownloadDataProvider_MembersInjector.injectApp(instance, appProvider.get());
    MapDownloadDataProvider_MembersInjector.injectDataProvidersObjectCache(instance, dataProvidersObjectCacheProvider.get());
    MapDownloadDataProvider_MembersInjector.injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    MapDownloadDataProvider_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    // Dependencies are set in constructor-parameter order, so mapsProviderUtils precedes
    // mainMapProvider even though the injector declares its setters in a different order.
    MapDownloadDataProvider_MembersInjector.injectMainMapProvider(instance, mainMapProviderProvider.get());
    MapDownloadDataProvider_MembersInjector.injectTileUtil(instance, tileUtilProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the same nine providers in the same order.
   */
  public static MapDownloadDataProvider_Factory create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider, Provider<TileUtil> tileUtilProvider) {
    return new MapDownloadDataProvider_Factory(ioCoroutineScopeProvider, mainDispatcherProvider, mapSourceControllerProvider, appProvider, dataProvidersObjectCacheProvider, mapInteractionControllerProvider, mapsProviderUtilsProvider, mainMapProviderProvider, tileUtilProvider);
  }

  /**
   * Returns an instance with every injected field unset. The dependencies must then be supplied,
   * for example with MapDownloadDataProvider_MembersInjector.injectMembers.
   */
  public static MapDownloadDataProvider newInstance() {
    return new MapDownloadDataProvider();
  }
}

/*
 * Fills the injectable fields of a MapDownload instance. The constructor stores one Provider per
 * field, and injectMembers asks each Provider for a value and passes it to a matching static
 * setter that writes the field directly. Because each setter assigns `instance.<field>` from this
 * package, those fields in MapDownload cannot be private. The static setters can also be called on
 * their own to set one field without touching the rest.
 */
package com.dalsatix.maps;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.util.TileUtil;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Lists the qualifier that appears on one of the injected values, so that the application-wide
 * Context, rather than any other Context, is bound to ctx.
 */
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapDownload_MembersInjector implements MembersInjector<MapDownload> {
  // Each Provider is held, not its value, so every call to injectMembers asks for the value
  // afresh; whether that gives a new or a shared object depends on how the binding is scoped.
  public final Provider<Context> ctxProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  // Despite its name this is a Provider whose values are MainMapProvider objects, used like every
  // other field here.
  public final Provider<MainMapProvider> mainMapProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapDownloadController> mapDownloadControllerProvider;

  public final Provider<DownloadStatusController> downloadStatusControllerProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public final Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider;

  // Only stores the twelve providers; nothing is requested from them until injectMembers runs, so
  // building the injector has no side effects on the dependencies.
  public MapDownload_MembersInjector(Provider<Context> ctxProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider,
      Provider<TileUtil> tileUtilProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider) {
    this.ctxProvider = ctxProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.mainMapProvider = mainMapProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapDownloadControllerProvider = mapDownloadControllerProvider;
    this.downloadStatusControllerProvider = downloadStatusControllerProvider;
    this.tileUtilProvider = tileUtilProvider;
    this.dataProvidersObjectCacheProvider = dataProvidersObjectCacheProvider;
  }

  // Static factory that passes its arguments, in the same order, to the constructor; the two ways
  // of building the injector give the same result.
  public static MembersInjector<MapDownload> create(Provider<Context> ctxProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider,
      Provider<TileUtil> tileUtilProvider,
      Provider<DataProvidersObjectCache> dataProvidersObjectCacheProvider) {
    return new MapDownload_MembersInjector(ctxProvider, mapsProviderUtilsProvider, objectMapperProvider, routingTileDownloadControllerProvider, gaiaCloudControllerProvider, locationProviderUtilsProvider, mainMapProvider, mapSourceControllerProvider, mapDownloadControllerProvider, downloadStatusControllerProvider, tileUtilProvider, dataProvidersObjectCacheProvider);
  }

  @Override
  public void injectMembers(MapDownload instance) {
    // If any get() below throws, the fields set before it keep their new values and the ones after
    // it keep whatever they held, so a failed injection can leave the instance partly filled.
    injectCtx(instance, ctxProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    injectMainMapProvider(instance, mainMapProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMapDownloadController(instance, mapDownloadControllerProvider.get());
    injectDownloadStatusController(instance, downloadStatusControllerProvider.get());
    injectTileUtil(instance, tileUtilProvider.get());
    injectDataProvidersObjectCache(instance, dataProvidersObjectCacheProvider.get());
  }

  // The qualifier here matches the one listed on the class, tying ctx to the application Context
  // binding.
  @ApplicationContext
  @InjectedFieldSignature("com.dalsatix.maps.MapDownload.ctx")
  public static void injectCtx(MapDownload instance, Context ctx) {
    // Overwrites any existing value, so calling this twice keeps only the last Context.
    instance.ctx = ctx;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapDownload.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapDownload instance, MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapDownload.objectMapper")
  public static void injectObjectMapper(MapDownload instance, ObjectMapper objectMapper) {
    // The field is typed as the plain Jackson ObjectMapper, so any binding that supplies an
    // ObjectMapper or a subclass of it can fill it.
    instance.objectMapper = objectMapper;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapDownload.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(MapDownload instance, RoutingTileDownloadController routingTileDownloadController) {
    instance.routingTileDownloadController = routingTileDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapDownload.gaiaCloudController")
  public static void injectGaiaCloudController(MapDownload instance, GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapDownload.locationProviderUtils")
  public static void injectLocationProviderUtils(MapDownload instance, LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapDownload.mainMapProvider")
  public static void injectMainMapProvider(MapDownload instance, MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapDownload.mapSourceController")
  public static void injectMapSourceController(MapDownload instance, MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapDownload.mapDownloadController")
  public static void injectMapDownloadController(MapDownload instance, MapDownloadController mapDownloadController) {
    instance.mapDownloadController = mapDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapDownload.downloadStatusController")
  public static void injectDownloadStatusController(MapDownload instance, DownloadStatusController downloadStatusController) {
    instance.downloadStatusController = downloadStatusController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapDownload.tileUtil")
  public static void injectTileUtil(MapDownload instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapDownload.dataProvidersObjectCache")
  public static void injectDataProvidersObjectCache(MapDownload instance, DataProvidersObjectCache dataProvidersObjectCache) {
    // Last of the twelve setters; like the others it performs a single field write and does no
    // null check, so a null from its Provider is stored as is.
    instance.dataProvidersObjectCache = dataProvidersObjectCache;
  }
}

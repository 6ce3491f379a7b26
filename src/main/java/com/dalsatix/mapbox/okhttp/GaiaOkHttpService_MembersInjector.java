/*
 * Fills the seven injectable fields of an existing GaiaOkHttpService. injectMembers asks each of
 * its seven providers for one value per call and forwards it to a static setter, which writes the
 * field directly, so those fields must be reachable from this package. The GaiaOkHttpService
 * instance is passed in by the caller; this injector only sets fields on it and never constructs
 * one.
 */
package com.dalsatix.mapbox.okhttp;

import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.TileUrlCache;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;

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
public final class GaiaOkHttpService_MembersInjector implements MembersInjector<GaiaOkHttpService> {
  // Each provider stays unresolved until injectMembers runs, so building this injector does not
  // create any of the seven dependencies.
  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<TileUrlCache> tileUrlCacheProvider;

  public GaiaOkHttpService_MembersInjector(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<TileUrlCache> tileUrlCacheProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapStyleMetadataCacheProvider = mapStyleMetadataCacheProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.tileUrlCacheProvider = tileUrlCacheProvider;
  }

  // Takes the providers in the same order as the constructor. Swapping two providers is caught at
  // compile time, since each parameter has its own Provider type.
  public static MembersInjector<GaiaOkHttpService> create(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<TileUrlCache> tileUrlCacheProvider) {
    return new GaiaOkHttpService_MembersInjector(deviceUtilsProvider, fileUtilProvider, httpUtilsProvider, mapSourceControllerProvider, mapStyleMetadataCacheProvider, mapsProviderUtilsProvider, tileUrlCacheProvider);
  }

  @Override
  public void injectMembers(GaiaOkHttpService instance) {
    // Fields are set in declaration order, deviceUtils first and tileUrlCache last. If one
    // provider throws, the fields before it keep their new values and the rest keep whatever they
    // held before.
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMapStyleMetadataCache(instance, mapStyleMetadataCacheProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectTileUrlCache(instance, tileUrlCacheProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.okhttp.GaiaOkHttpService.deviceUtils")
  public static void injectDeviceUtils(GaiaOkHttpService instance, DeviceUtils deviceUtils) {
    // Assigns without a null check, so a null DeviceUtils is stored as is.
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.okhttp.GaiaOkHttpService.fileUtil")
  public static void injectFileUtil(GaiaOkHttpService instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.okhttp.GaiaOkHttpService.httpUtils")
  public static void injectHttpUtils(GaiaOkHttpService instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.okhttp.GaiaOkHttpService.mapSourceController")
  public static void injectMapSourceController(GaiaOkHttpService instance,
      MapSourceController mapSourceController) {
    // Setters like this one can be called on their own to set a single dependency, leaving the
    // other six fields as they were.
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.okhttp.GaiaOkHttpService.mapStyleMetadataCache")
  public static void injectMapStyleMetadataCache(GaiaOkHttpService instance,
      MapStyleMetadataCache mapStyleMetadataCache) {
    instance.mapStyleMetadataCache = mapStyleMetadataCache;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.okhttp.GaiaOkHttpService.mapsProviderUtils")
  public static void injectMapsProviderUtils(GaiaOkHttpService instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.okhttp.GaiaOkHttpService.tileUrlCache")
  public static void injectTileUrlCache(GaiaOkHttpService instance, TileUrlCache tileUrlCache) {
    // Last field set by injectMembers, so once this returns without throwing, every field has been
    // written for that call.
    instance.tileUrlCache = tileUrlCache;
  }
}

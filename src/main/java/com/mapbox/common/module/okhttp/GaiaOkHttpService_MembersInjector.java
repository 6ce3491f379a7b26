/*
 * Fills in the dependency fields of an already-constructed GaiaOkHttpService, in the style of a
 * Dagger members injector. The eight providers are captured once through create, and each
 * injectMembers call copies values from them into the instance's fields. The static inject methods
 * assign fields directly, so they can also be called one at a time, for example from a generated
 * component.
 */
package com.mapbox.common.module.okhttp;

import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.TileUrlCache;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dalsatix.subscription.AccountController;

import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.FileUtil;

public final class GaiaOkHttpService_MembersInjector implements MembersInjector {
  /**
   * Passed through as the Provider itself rather than a resolved value, so the service decides
   * when to call get for an AccountController.
   */
  private final Provider accountControllerProvider;

  private final Provider deviceUtilsProvider;

  private final Provider fileUtilProvider;

  private final Provider httpUtilsProvider;

  private final Provider mapSourceControllerProvider;

  private final Provider mapStyleMetadataCacheProvider;

  private final Provider mapsProviderUtilsProvider;

  private final Provider tileUrlCacheProvider;

  /**
   * Private, so create is the only way to build one; the argument order must match the order
   * create passes.
   */
  private GaiaOkHttpService_MembersInjector(Provider accountControllerProvider,
      Provider deviceUtilsProvider, Provider fileUtilProvider,
      Provider httpUtilsProvider, Provider mapSourceControllerProvider,
      Provider mapStyleMetadataCacheProvider, Provider mapsProviderUtilsProvider,
      Provider tileUrlCacheProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapStyleMetadataCacheProvider = mapStyleMetadataCacheProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.tileUrlCacheProvider = tileUrlCacheProvider;
  }

  public static MembersInjector create(Provider accountControllerProvider,
      Provider deviceUtilsProvider, Provider fileUtilProvider,
      Provider httpUtilsProvider, Provider mapSourceControllerProvider,
      Provider mapStyleMetadataCacheProvider, Provider mapsProviderUtilsProvider,
      Provider tileUrlCacheProvider) {
    return new GaiaOkHttpService_MembersInjector(accountControllerProvider, deviceUtilsProvider, fileUtilProvider, httpUtilsProvider, mapSourceControllerProvider, mapStyleMetadataCacheProvider, mapsProviderUtilsProvider, tileUrlCacheProvider);
  }

  /**
   * Assigns the field directly, which needs it to be visible within this package; a null instance
   * throws NullPointerException here.
   */
  public static void injectAccountControllerProvider(GaiaOkHttpService instance,
      Provider<AccountController> accountControllerProvider) {
    instance.accountControllerProvider = accountControllerProvider;
  }

  public static void injectDeviceUtils(GaiaOkHttpService instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  public static void injectFileUtil(GaiaOkHttpService instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectHttpUtils(GaiaOkHttpService instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  public static void injectMapSourceController(GaiaOkHttpService instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  public static void injectMapStyleMetadataCache(GaiaOkHttpService instance,
      MapStyleMetadataCache mapStyleMetadataCache) {
    instance.mapStyleMetadataCache = mapStyleMetadataCache;
  }

  public static void injectMapsProviderUtils(GaiaOkHttpService instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  public static void injectTileUrlCache(GaiaOkHttpService instance, TileUrlCache tileUrlCache) {
    instance.tileUrlCache = tileUrlCache;
  }

  /**
   * Each call resolves seven of the providers again with get, so whether two services share a
   * dependency depends on how each provider is scoped. The first failing get or cast stops the run
   * and leaves the later fields unset.
   */
  public void injectMembers(GaiaOkHttpService instance) {
    injectAccountControllerProvider(instance, accountControllerProvider);
    // The providers are raw types, so this cast is the only type check; a provider returning
    // another type throws ClassCastException at this point.
    injectDeviceUtils(instance, (DeviceUtils) deviceUtilsProvider.get());
    injectFileUtil(instance, (FileUtil) fileUtilProvider.get());
    injectHttpUtils(instance, (HttpUtils) httpUtilsProvider.get());
    injectMapSourceController(instance, (MapSourceController) mapSourceControllerProvider.get());
    injectMapStyleMetadataCache(instance, (MapStyleMetadataCache) mapStyleMetadataCacheProvider.get());
    injectMapsProviderUtils(instance, (MapsProviderUtils) mapsProviderUtilsProvider.get());
    injectTileUrlCache(instance, (TileUrlCache) tileUrlCacheProvider.get());
  }

  /**
   * Bridge for the raw MembersInjector interface; passing anything other than a GaiaOkHttpService
   * fails the cast with ClassCastException before any field is set.
   */
  public void injectMembers(Object instance) {
    injectMembers((GaiaOkHttpService) instance);
  }
}

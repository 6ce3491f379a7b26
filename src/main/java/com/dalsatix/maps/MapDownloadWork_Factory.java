/*
 * Creates MapDownloadWork instances from two runtime values, the context and the WorkerParameters,
 * plus eleven injected dependencies held as providers. get resolves every provider again for each
 * worker. newInstance then passes all thirteen values to the constructor in a fixed order, and
 * create builds the factory from providers. It implements no Factory interface because its get
 * needs the two runtime arguments, so it is reached through the assisted factory implementation.
 * The qualifier metadata lists two coroutine-scope qualifiers, one for each of the two
 * CoroutineScope providers.
 */
package com.dalsatix.maps;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.WorkerParameters;

import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.TileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
  "com.dalsatix.di.AppIoCoroutineScope",
  "com.dalsatix.di.AppDefaultCoroutineScope"
})
@DaggerGenerated
public final class MapDownloadWork_Factory {
  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<DownloadStatusController> downloadStatusControllerProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<TileUrlCache> tileUrlCacheProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<ConnectivityManager> connectivityManagerProvider;

  public final Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  // Bound under the app IO scope qualifier.
  public final Provider<CoroutineScope> appIoCoroutineScopeProvider;

  // Bound under the app default scope qualifier. Both scopes share the CoroutineScope type, so
  // only their qualifiers keep them apart.
  public final Provider<CoroutineScope> appDefaultCoroutineScopeProvider;

  // Only stores the providers without calling them, so no dependency is created until get runs.
  public MapDownloadWork_Factory(Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<TileUrlCache> tileUrlCacheProvider,
      Provider<TileUtil> tileUtilProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineScope> appDefaultCoroutineScopeProvider) {
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.downloadStatusControllerProvider = downloadStatusControllerProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.tileUrlCacheProvider = tileUrlCacheProvider;
    this.tileUtilProvider = tileUtilProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.mapStyleMetadataCacheProvider = mapStyleMetadataCacheProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.appIoCoroutineScopeProvider = appIoCoroutineScopeProvider;
    this.appDefaultCoroutineScopeProvider = appDefaultCoroutineScopeProvider;
  }

  public MapDownloadWork get(Context context, WorkerParameters params) {
    // Each provider is called once per worker. Whether the same instance comes back each time
    // depends on how that binding is scoped.
    return newInstance(context, params, mapsProviderUtilsProvider.get(), downloadStatusControllerProvider.get(), httpUtilsProvider.get(), tileUrlCacheProvider.get(), tileUtilProvider.get(), settingsControllerProvider.get(), connectivityManagerProvider.get(), mapStyleMetadataCacheProvider.get(), settingsKeysProvider.get(), appIoCoroutineScopeProvider.get(), appDefaultCoroutineScopeProvider.get());
  }

  // Builds the factory without checking its arguments, so a null provider only fails later, when
  // get calls it.
  public static MapDownloadWork_Factory create(
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider,
      Provider<HttpUtils> httpUtilsProvider, Provider<TileUrlCache> tileUrlCacheProvider,
      Provider<TileUtil> tileUtilProvider, Provider<SettingsController> settingsControllerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> appIoCoroutineScopeProvider,
      Provider<CoroutineScope> appDefaultCoroutineScopeProvider) {
    return new MapDownloadWork_Factory(mapsProviderUtilsProvider, downloadStatusControllerProvider, httpUtilsProvider, tileUrlCacheProvider, tileUtilProvider, settingsControllerProvider, connectivityManagerProvider, mapStyleMetadataCacheProvider, settingsKeysProvider, appIoCoroutineScopeProvider, appDefaultCoroutineScopeProvider);
  }

  // The parameter order must match MapDownloadWork's constructor exactly. If the two
  // CoroutineScope arguments were swapped, the code would still compile but the worker would get
  // the wrong scope.
  public static MapDownloadWork newInstance(Context context, WorkerParameters params,
      MapsProviderUtils mapsProviderUtils, DownloadStatusController downloadStatusController,
      HttpUtils httpUtils, TileUrlCache tileUrlCache, TileUtil tileUtil,
      SettingsController settingsController, ConnectivityManager connectivityManager,
      MapStyleMetadataCache mapStyleMetadataCache, SettingsKeys settingsKeys,
      CoroutineScope appIoCoroutineScope, CoroutineScope appDefaultCoroutineScope) {
    return new MapDownloadWork(context, params, mapsProviderUtils, downloadStatusController, httpUtils, tileUrlCache, tileUtil, settingsController, connectivityManager, mapStyleMetadataCache, settingsKeys, appIoCoroutineScope, appDefaultCoroutineScope);
  }
}

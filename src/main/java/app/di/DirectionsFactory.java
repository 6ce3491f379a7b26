/*
 * Implements CloudSyncControllerFactory by constructing a new CloudSyncController on each create
 * call, taking every constructor argument from the app component held by the SwitchingProvider or
 * from JacksonConfig helpers.
 */
package app.di;

import app.sync3.CloudFolderSync;
import app.sync3.CloudSyncController;
import app.sync3.CloudSyncControllerFactory;
import app.wrapper.TaggedWrapper;

import routing.JacksonConfig;

public final class DirectionsFactory implements CloudSyncControllerFactory {
  public final SwitchingProvider component;

  public DirectionsFactory(SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final CloudSyncController create(CloudFolderSync sync, TaggedWrapper taggedWrapper) {
    SwitchingProvider impl = component;
    return new CloudSyncController(impl.componentImpl.downloadManagerProvider.get(), impl.componentImpl.gaiaCloudControllerProvider.get(), impl.componentImpl.locationsDaoProvider.get(), impl.componentImpl.mapHostGroupProvider.get(), impl.componentImpl.mapDownloadControllerProvider.get(), impl.componentImpl.mapSourceCacheManagerProvider.get(), impl.componentImpl.mapSourceManagerProvider.get(), impl.componentImpl.mapStyleUpdateManagerProvider.get(), impl.componentImpl.networkMonitorProvider.get(), JacksonConfig.createObjectMapper(impl.componentImpl.config), impl.componentImpl.photoDownloadSchedulerProvider.get(), impl.componentImpl.routingTileManagerProvider.get(), impl.componentImpl.settingsStoreProvider.get(), impl.componentImpl.preferenceKeysProvider.get(), impl.componentImpl.terrainManagerProvider.get(), impl.componentImpl.trackDirectionDownloaderProvider.get(), impl.componentImpl.trackRecordingControllerProvider.get(), impl.componentImpl.httpApiClientProvider.get(), impl.componentImpl.coroutineScopeProvider.get(), JacksonConfig.ioDispatcher(), impl.componentImpl.contextHolder.context);
  }
}

/*
 * Fills the five injected fields of MapDownloadService from providers held since construction.
 * injectMembers asks each provider for a value in turn and hands it to a matching static setter,
 * which writes the public field directly; the setters can also be called on their own. The static
 * create just bundles the five providers into a new injector.
 */
package com.dalsatix.services.mapDownload;

import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MapDownloadService_MembersInjector implements MembersInjector<MapDownloadService> {
  /**
   * One provider per injected service field; they are fixed at construction and queried again on
   * every injectMembers call.
   */
  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<MapDownloadThread.Factory> threadFactoryProvider;

  public final Provider<MapDownloadManager.Factory> managerFactoryProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<DownloadStatusController> statusControllerProvider;

  public MapDownloadService_MembersInjector(Provider<HttpUtils> httpUtilsProvider,
      Provider<MapDownloadThread.Factory> threadFactoryProvider,
      Provider<MapDownloadManager.Factory> managerFactoryProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<DownloadStatusController> statusControllerProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.threadFactoryProvider = threadFactoryProvider;
    this.managerFactoryProvider = managerFactoryProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.statusControllerProvider = statusControllerProvider;
  }

  public static MembersInjector<MapDownloadService> create(
      Provider<HttpUtils> httpUtilsProvider,
      Provider<MapDownloadThread.Factory> threadFactoryProvider,
      Provider<MapDownloadManager.Factory> managerFactoryProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<DownloadStatusController> statusControllerProvider) {
    return new MapDownloadService_MembersInjector(httpUtilsProvider, threadFactoryProvider, managerFactoryProvider, mapsProviderUtilsProvider, statusControllerProvider);
  }

  /**
   * Every call fetches fresh values, so two services injected by one injector get whatever each
   * provider returns at that time; the order follows the field order in the service.
   */
  @Override
  public void injectMembers(MapDownloadService instance) {
    injectHttpUtils(instance, httpUtilsProvider.get());
    // This thread factory is what startThreads calls once per worker.
    injectMapDownloadThreadFactory(instance, threadFactoryProvider.get());
    // This manager factory is what enqueueDownload uses to build one MapDownloadManager per
    // started download.
    injectMapDownloadManagerFactory(instance, managerFactoryProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectDownloadStatusController(instance, statusControllerProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes; each setter below is a
   * single assignment of the same kind.
   */
  @InjectedFieldSignature("com.dalsatix.services.mapDownload.MapDownloadService.httpUtils")
  public static void injectHttpUtils(MapDownloadService instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.services.mapDownload.MapDownloadService.mapDownloadThreadFactory")
  public static void injectMapDownloadThreadFactory(MapDownloadService instance,
      MapDownloadThread.Factory mapDownloadThreadFactory) {
    instance.mapDownloadThreadFactory = mapDownloadThreadFactory;
  }

  @InjectedFieldSignature("com.dalsatix.services.mapDownload.MapDownloadService.mapDownloadManagerFactory")
  public static void injectMapDownloadManagerFactory(MapDownloadService instance,
      MapDownloadManager.Factory mapDownloadManagerFactory) {
    instance.mapDownloadManagerFactory = mapDownloadManagerFactory;
  }

  @InjectedFieldSignature("com.dalsatix.services.mapDownload.MapDownloadService.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapDownloadService instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.services.mapDownload.MapDownloadService.downloadStatusController")
  public static void injectDownloadStatusController(MapDownloadService instance,
      DownloadStatusController downloadStatusController) {
    instance.downloadStatusController = downloadStatusController;
  }
}

/*
 * Builds PhotoDownloadWork instances from the context and worker parameters WorkManager supplies,
 * plus four dependencies taken from their own providers: LocationsProviderUtils, FileUtil,
 * HttpUtils and DownloadStatusController. The assisted factory calls get once per worker run. get
 * ends in newInstance, which is the constructor call and takes the arguments in the same order.
 */
package com.dalsatix.gaiaCloud;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoDownloadWork_Factory {
  public final Provider<LocationsProviderUtils> utilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<DownloadStatusController> downloadStatusControllerProvider;

  public PhotoDownloadWork_Factory(Provider<LocationsProviderUtils> utilsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider) {
    this.utilsProvider = utilsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.downloadStatusControllerProvider = downloadStatusControllerProvider;
  }

  /**
   * Asks each provider once per call, so every worker run gets whatever instance its binding
   * yields at that moment, and any sharing between runs depends on those bindings.
   */
  public PhotoDownloadWork get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, utilsProvider.get(), fileUtilProvider.get(), httpUtilsProvider.get(), downloadStatusControllerProvider.get());
  }

  public static PhotoDownloadWork_Factory create(Provider<LocationsProviderUtils> utilsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<DownloadStatusController> downloadStatusControllerProvider) {
    return new PhotoDownloadWork_Factory(utilsProvider, fileUtilProvider, httpUtilsProvider, downloadStatusControllerProvider);
  }

  /**
   * The argument order must match the PhotoDownloadWork constructor exactly: context, parameters,
   * then utils, fileUtil, httpUtils and downloadStatusController.
   */
  public static PhotoDownloadWork newInstance(Context appContext, WorkerParameters workerParams,
      LocationsProviderUtils utils, FileUtil fileUtil, HttpUtils httpUtils,
      DownloadStatusController downloadStatusController) {
    return new PhotoDownloadWork(appContext, workerParams, utils, fileUtil, httpUtils, downloadStatusController);
  }
}

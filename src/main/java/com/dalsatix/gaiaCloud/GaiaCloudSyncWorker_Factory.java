/*
 * Builds GaiaCloudSyncWorker instances from the two per-run arguments WorkManager supplies, the
 * context and the worker parameters, plus a GaiaCloudController and a
 * GaiaCloudSyncOperationFactory taken from providers. The assisted factory calls get for each
 * worker run, and get ends in newInstance, which is the plain constructor call.
 */
package com.dalsatix.gaiaCloud;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GaiaCloudSyncWorker_Factory {
  public final Provider<GaiaCloudController> controllerProvider;

  public final Provider<GaiaCloudSyncOperationFactory> syncOperationFactoryProvider;

  public GaiaCloudSyncWorker_Factory(Provider<GaiaCloudController> controllerProvider,
      Provider<GaiaCloudSyncOperationFactory> syncOperationFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.syncOperationFactoryProvider = syncOperationFactoryProvider;
  }

  /**
   * Asks both providers again on every call, so whether workers share a controller depends on how
   * those types are bound, not on this class.
   */
  public GaiaCloudSyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, controllerProvider.get(), syncOperationFactoryProvider.get());
  }

  public static GaiaCloudSyncWorker_Factory create(
      Provider<GaiaCloudController> controllerProvider,
      Provider<GaiaCloudSyncOperationFactory> syncOperationFactoryProvider) {
    return new GaiaCloudSyncWorker_Factory(controllerProvider, syncOperationFactoryProvider);
  }

  public static GaiaCloudSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      GaiaCloudController controller, GaiaCloudSyncOperationFactory syncOperationFactory) {
    return new GaiaCloudSyncWorker(appContext, workerParams, controller, syncOperationFactory);
  }
}

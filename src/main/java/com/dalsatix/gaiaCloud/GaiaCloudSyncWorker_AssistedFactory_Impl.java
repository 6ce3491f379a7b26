/*
 * Implements the GaiaCloudSyncWorker assisted factory by passing each create call to
 * GaiaCloudSyncWorker_Factory, which adds the injected dependencies to the context and parameters
 * WorkManager supplies.
 */
package com.dalsatix.gaiaCloud;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class GaiaCloudSyncWorker_AssistedFactory_Impl implements GaiaCloudSyncWorker_AssistedFactory {
  public final GaiaCloudSyncWorker_Factory delegateFactory;

  public GaiaCloudSyncWorker_AssistedFactory_Impl(GaiaCloudSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GaiaCloudSyncWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Wraps one implementation in an InstanceFactory, so every get on the returned provider hands
   * back that same object.
   */
  public static Provider<GaiaCloudSyncWorker_AssistedFactory> create(
      GaiaCloudSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new GaiaCloudSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}

/*
 * Implements the PhotoDownloadWork assisted factory by passing each create call to
 * PhotoDownloadWork_Factory, which adds the injected dependencies to the context and parameters
 * WorkManager supplies.
 */
package com.dalsatix.gaiaCloud;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class PhotoDownloadWork_AssistedFactory_Impl implements PhotoDownloadWork_AssistedFactory {
  public final PhotoDownloadWork_Factory delegateFactory;

  public PhotoDownloadWork_AssistedFactory_Impl(PhotoDownloadWork_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PhotoDownloadWork create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Wraps one implementation in an InstanceFactory, so every get on the returned provider hands
   * back that same object.
   */
  public static Provider<PhotoDownloadWork_AssistedFactory> create(
      PhotoDownloadWork_Factory delegateFactory) {
    return InstanceFactory.create(new PhotoDownloadWork_AssistedFactory_Impl(delegateFactory));
  }
}

/*
 * Implements the worker's assisted factory by passing each create(context, parameters) call to
 * MissingElevationLookupWorker_Factory, which adds the injected dependencies. The static create
 * wraps one new instance in an InstanceFactory, so the graph gets a provider that always returns
 * that same object.
 */
package com.dalsatix.elevations;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MissingElevationLookupWorker_AssistedFactory_Impl implements MissingElevationLookupWorker_AssistedFactory {
  public final MissingElevationLookupWorker_Factory delegateFactory;

  public MissingElevationLookupWorker_AssistedFactory_Impl(
      MissingElevationLookupWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MissingElevationLookupWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<MissingElevationLookupWorker_AssistedFactory> create(
      MissingElevationLookupWorker_Factory delegateFactory) {
    return InstanceFactory.create(new MissingElevationLookupWorker_AssistedFactory_Impl(delegateFactory));
  }
}

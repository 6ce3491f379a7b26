/*
 * Dagger factory that builds an ElevationLookupAsyncTask with its no-argument constructor and then
 * sets its elevationLookup field from the provider. Each get() returns a new task, because an
 * AsyncTask instance can only be executed once.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.mapUtil.ElevationLookup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElevationLookupAsyncTask_Factory implements Factory<ElevationLookupAsyncTask> {
  public final Provider<ElevationLookup> elevationLookupProvider;

  public ElevationLookupAsyncTask_Factory(Provider<ElevationLookup> elevationLookupProvider) {
    this.elevationLookupProvider = elevationLookupProvider;
  }

  /**
   * The field is injected before return, so the task has a lookup before it is executed.
   */
  @Override
  public ElevationLookupAsyncTask get() {
    ElevationLookupAsyncTask instance = newInstance();
    ElevationLookupAsyncTask_MembersInjector.injectElevationLookup(instance, elevationLookupProvider.get());
    return instance;
  }

  /**
   * Only wraps the provider; nothing is fetched until get().
   */
  public static ElevationLookupAsyncTask_Factory create(
      Provider<ElevationLookup> elevationLookupProvider) {
    return new ElevationLookupAsyncTask_Factory(elevationLookupProvider);
  }

  /**
   * Returns a task with elevationLookup still unset.
   */
  public static ElevationLookupAsyncTask newInstance() {
    return new ElevationLookupAsyncTask();
  }
}

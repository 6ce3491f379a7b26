/*
 * Dagger members injector that sets ElevationLookupAsyncTask's elevationLookup field on an
 * existing instance from a provider. The factory calls the static injectElevationLookup directly,
 * and injectMembers uses the same method for instances built elsewhere.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.mapUtil.ElevationLookup;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ElevationLookupAsyncTask_MembersInjector implements MembersInjector<ElevationLookupAsyncTask> {
  public final Provider<ElevationLookup> elevationLookupProvider;

  public ElevationLookupAsyncTask_MembersInjector(
      Provider<ElevationLookup> elevationLookupProvider) {
    this.elevationLookupProvider = elevationLookupProvider;
  }

  public static MembersInjector<ElevationLookupAsyncTask> create(
      Provider<ElevationLookup> elevationLookupProvider) {
    return new ElevationLookupAsyncTask_MembersInjector(elevationLookupProvider);
  }

  /**
   * Asks the provider for a lookup on every call, so each injected task gets whatever the provider
   * supplies then.
   */
  @Override
  public void injectMembers(ElevationLookupAsyncTask instance) {
    injectElevationLookup(instance, elevationLookupProvider.get());
  }

  /**
   * Plain field assignment; any earlier lookup on the instance is replaced.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.ElevationLookupAsyncTask.elevationLookup")
  public static void injectElevationLookup(ElevationLookupAsyncTask instance,
      ElevationLookup elevationLookup) {
    instance.elevationLookup = elevationLookup;
  }
}

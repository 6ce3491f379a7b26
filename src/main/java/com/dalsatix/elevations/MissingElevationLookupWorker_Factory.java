/*
 * Builds MissingElevationLookupWorker objects by combining two values known only at run time, the
 * Context and WorkerParameters passed to get(), with an ElevationLookup and location utilities
 * taken from providers. It does not implement Dagger's Factory, because its get() needs those
 * extra arguments. The assisted factory implementation calls it.
 */
package com.dalsatix.elevations;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapUtil.ElevationLookup;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MissingElevationLookupWorker_Factory {
  public final Provider<ElevationLookup> elevationLookupProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public MissingElevationLookupWorker_Factory(
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.elevationLookupProvider = elevationLookupProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  /**
   * The provider values are fetched on each call. All four values go to newInstance in constructor
   * order: context, parameters, elevation lookup, location utilities.
   */
  public MissingElevationLookupWorker get(Context context, WorkerParameters parameters) {
    return newInstance(context, parameters, elevationLookupProvider.get(), locationsProviderUtilsProvider.get());
  }

  public static MissingElevationLookupWorker_Factory create(
      Provider<ElevationLookup> elevationLookupProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new MissingElevationLookupWorker_Factory(elevationLookupProvider, locationsProviderUtilsProvider);
  }

  public static MissingElevationLookupWorker newInstance(Context appContext,
      WorkerParameters params, ElevationLookup elevationLookup,
      LocationsProviderUtils locationsProviderUtils) {
    return new MissingElevationLookupWorker(appContext, params, elevationLookup, locationsProviderUtils);
  }
}

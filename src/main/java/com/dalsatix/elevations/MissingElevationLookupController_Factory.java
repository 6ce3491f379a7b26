/*
 * Builds MissingElevationLookupController objects from three dependencies: location utilities,
 * remote config values and a WorkManager. The constructor, or create(), stores one provider for
 * each. get() resolves all three at call time and passes them to newInstance in that fixed order.
 * newInstance can also be called directly with ready objects, which bypasses the providers.
 */
package com.dalsatix.elevations;

import androidx.work.WorkManager;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.RemoteConfigValues;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so each get() call constructs a new controller rather than returning a
 * cached one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MissingElevationLookupController_Factory implements Factory<MissingElevationLookupController> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<RemoteConfigValues> remoteConfigValuesProvider;

  public final Provider<WorkManager> workManagerProvider;

  public MissingElevationLookupController_Factory(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<WorkManager> workManagerProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public MissingElevationLookupController get() {
    // The providers are queried in parameter order: location utilities, then remote config, then
    // WorkManager. Each value is resolved when get() runs, not when the factory is built, so it
    // reflects whatever the graph supplies at that moment.
    return newInstance(locationsProviderUtilsProvider.get(), remoteConfigValuesProvider.get(), workManagerProvider.get());
  }

  public static MissingElevationLookupController_Factory create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<WorkManager> workManagerProvider) {
    return new MissingElevationLookupController_Factory(locationsProviderUtilsProvider, remoteConfigValuesProvider, workManagerProvider);
  }

  public static MissingElevationLookupController newInstance(
      LocationsProviderUtils locationsProviderUtils, RemoteConfigValues remoteConfigValues,
      WorkManager workManager) {
    return new MissingElevationLookupController(locationsProviderUtils, remoteConfigValues, workManager);
  }
}

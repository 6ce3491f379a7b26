/*
 * Sets the injectable fields of a WaypointSavedListAdapter from three providers stored at
 * construction. injectMembers first fills the application and location-utility fields through the
 * static setters of BaseSavedListAdapter_MembersInjector. It then sets the row factory through its
 * own setter, leaving the adapter with a WaypointSavedListRowFactory whose create(View) builds
 * injected rows.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WaypointSavedListAdapter_MembersInjector implements MembersInjector<WaypointSavedListAdapter> {
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  /**
   * Supplies the factory object, not rows. Rows are made later, one per View, through
   * WaypointSavedListRowFactory.create.
   */
  public final Provider<WaypointSavedListRowFactory> rowFactoryProvider;

  public WaypointSavedListAdapter_MembersInjector(Provider<MapApplication> mapApplicationProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<WaypointSavedListRowFactory> rowFactoryProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.rowFactoryProvider = rowFactoryProvider;
  }

  public static MembersInjector<WaypointSavedListAdapter> create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<WaypointSavedListRowFactory> rowFactoryProvider) {
    return new WaypointSavedListAdapter_MembersInjector(mapApplicationProvider, locationsProviderUtilsProvider, rowFactoryProvider);
  }

  @Override
  public void injectMembers(WaypointSavedListAdapter instance) {
    // The two base-adapter fields are written before the row factory, and each provider is asked
    // for a value once per call.
    BaseSavedListAdapter_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    BaseSavedListAdapter_MembersInjector.injectLocationProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectWaypointSavedListRowFactory(instance, rowFactoryProvider.get());
  }

  /**
   * Assigns the field directly, replacing any value it already held.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.WaypointSavedListAdapter.waypointSavedListRowFactory")
  public static void injectWaypointSavedListRowFactory(WaypointSavedListAdapter instance,
      WaypointSavedListRowFactory waypointSavedListRowFactory) {
    instance.waypointSavedListRowFactory = waypointSavedListRowFactory;
  }
}

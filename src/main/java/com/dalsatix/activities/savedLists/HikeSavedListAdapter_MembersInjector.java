/*
 * Fills the inherited fields of an existing HikeSavedListAdapter, using the same base setters that
 * HikeSavedListAdapter_Factory calls after construction.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class HikeSavedListAdapter_MembersInjector implements MembersInjector<HikeSavedListAdapter> {
  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  /**
   * Only stores the two providers; they are queried again on each injectMembers call.
   */
  public HikeSavedListAdapter_MembersInjector(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    this.appProvider = appProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
  }

  public static MembersInjector<HikeSavedListAdapter> create(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    return new HikeSavedListAdapter_MembersInjector(appProvider, locationProviderUtilsProvider);
  }

  /**
   * HikeSavedListAdapter declares no injected fields of its own, so only the app and location
   * utilities from BaseSavedListAdapter are set here, app first.
   */
  @Override
  public void injectMembers(HikeSavedListAdapter instance) {
    BaseSavedListAdapter_MembersInjector.injectApp(instance, appProvider.get());
    BaseSavedListAdapter_MembersInjector.injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
  }
}

/*
 * Fills the three injectable fields of an existing WaypointSavedListRow from providers stored at
 * construction. WaypointSavedListRow_Factory.get also calls the static setters one by one, so both
 * paths write the same fields in the same order. injectMembers runs those three steps through a
 * MembersInjector instance.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WaypointSavedListRow_MembersInjector implements MembersInjector<WaypointSavedListRow> {
  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public WaypointSavedListRow_MembersInjector(Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.gpsProviderProvider = gpsProviderProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  /**
   * Forwards to the constructor, so each call returns a new injector.
   */
  public static MembersInjector<WaypointSavedListRow> create(
      Provider<CustomGpsProvider> gpsProviderProvider, Provider<FileUtil> fileUtilProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new WaypointSavedListRow_MembersInjector(gpsProviderProvider, fileUtilProvider, locationsProviderUtilsProvider);
  }

  @Override
  public void injectMembers(WaypointSavedListRow instance) {
    // Sets the GPS provider, then the file utility, then the location utilities, asking each
    // provider once per call.
    injectGpsProvider(instance, gpsProviderProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectLocationProviderUtils(instance, locationsProviderUtilsProvider.get());
  }

  /**
   * Writes the field directly and replaces any earlier value, so injecting a row twice swaps in
   * whatever the provider returns the second time.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.WaypointSavedListRow.gpsProvider")
  public static void injectGpsProvider(WaypointSavedListRow instance,
      CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.WaypointSavedListRow.fileUtil")
  public static void injectFileUtil(WaypointSavedListRow instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  /**
   * The field written is named locationProviderUtils, although its type is LocationsProviderUtils.
   * The direct assignment needs that field to be non-final and visible from this package.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.WaypointSavedListRow.locationProviderUtils")
  public static void injectLocationProviderUtils(WaypointSavedListRow instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }
}

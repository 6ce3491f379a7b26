/*
 * Builds WaypointSavedListRow objects that need a View known only at call time plus three injected
 * dependencies. newInstance passes the View straight to the constructor. The GPS provider, file
 * utility and location utilities come from providers held since construction and are set as fields
 * afterwards.
 */
package com.dalsatix.activities.savedLists;

import android.view.View;

import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.FileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WaypointSavedListRow_Factory {
  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public WaypointSavedListRow_Factory(Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.gpsProviderProvider = gpsProviderProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  /**
   * Constructs the row first and injects it second. The row's constructor therefore runs before
   * gpsProvider, fileUtil and locationProviderUtils are set and cannot use them. Each call returns
   * a new row and asks every provider once.
   */
  public WaypointSavedListRow get(View row) {
    WaypointSavedListRow instance = newInstance(row);
    WaypointSavedListRow_MembersInjector.injectGpsProvider(instance, gpsProviderProvider.get());
    WaypointSavedListRow_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    WaypointSavedListRow_MembersInjector.injectLocationProviderUtils(instance, locationsProviderUtilsProvider.get());
    return instance;
  }

  public static WaypointSavedListRow_Factory create(Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new WaypointSavedListRow_Factory(gpsProviderProvider, fileUtilProvider, locationsProviderUtilsProvider);
  }

  /**
   * Constructs a row without injecting anything, so a caller using this directly gets a row whose
   * three injected fields are still unset.
   */
  public static WaypointSavedListRow newInstance(View row) {
    return new WaypointSavedListRow(row);
  }
}

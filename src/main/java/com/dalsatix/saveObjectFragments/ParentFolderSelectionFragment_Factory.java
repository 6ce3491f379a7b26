/*
 * Creates a ParentFolderSelectionFragment for Dagger. get builds the fragment with its no-argument
 * constructor. It then takes one value from each of three providers and writes them into the
 * fragment's analyticsController, app and locationProviderUtils fields, using the static helpers
 * of ParentFolderSelectionFragment_MembersInjector. Every get call asks each provider again, so
 * whether fragments share these objects depends on how the providers are bound.
 */
package com.dalsatix.saveObjectFragments;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParentFolderSelectionFragment_Factory implements Factory<ParentFolderSelectionFragment> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public ParentFolderSelectionFragment_Factory(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
  }

  @Override
  public ParentFolderSelectionFragment get() {
    // The fragment is built first and filled in afterwards because its dependencies are fields,
    // not constructor parameters; nothing is set until the three lines below run.
    ParentFolderSelectionFragment instance = newInstance();
    ParentFolderSelectionFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    ParentFolderSelectionFragment_MembersInjector.injectApp(instance, appProvider.get());
    ParentFolderSelectionFragment_MembersInjector.injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    return instance;
  }

  public static ParentFolderSelectionFragment_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    // create only wraps the providers; none of them is queried until get is called.
    return new ParentFolderSelectionFragment_Factory(analyticsControllerProvider, appProvider, locationProviderUtilsProvider);
  }

  /**
   * Returns a bare fragment with all three fields unset; a caller that uses only newInstance must
   * inject the fields itself.
   */
  public static ParentFolderSelectionFragment newInstance() {
    return new ParentFolderSelectionFragment();
  }
}

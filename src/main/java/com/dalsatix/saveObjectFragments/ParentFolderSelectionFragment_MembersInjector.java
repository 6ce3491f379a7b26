/*
 * Sets the three injected fields of a ParentFolderSelectionFragment that already exists.
 * injectMembers reads one value from each stored provider and passes it to the matching static
 * inject method, which assigns the field directly. ParentFolderSelectionFragment_Factory calls the
 * same static methods, so both paths write the fields in the same way.
 */
package com.dalsatix.saveObjectFragments;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ParentFolderSelectionFragment_MembersInjector implements MembersInjector<ParentFolderSelectionFragment> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public ParentFolderSelectionFragment_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
  }

  public static MembersInjector<ParentFolderSelectionFragment> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    return new ParentFolderSelectionFragment_MembersInjector(analyticsControllerProvider, appProvider, locationProviderUtilsProvider);
  }

  @Override
  public void injectMembers(ParentFolderSelectionFragment instance) {
    // The order is analytics controller, app, then location utils, and each provider is called
    // once per injection. If a provider throws, the fields before it are already set and those
    // after it stay unset.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. The value is assigned as
   * given, with no null check.
   */
  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment.analyticsController")
  public static void injectAnalyticsController(ParentFolderSelectionFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment.app")
  public static void injectApp(ParentFolderSelectionFragment instance, MapApplication app) {
    // Overwrites any earlier value, so calling injectMembers twice simply replaces all three
    // fields.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment.locationProviderUtils")
  public static void injectLocationProviderUtils(ParentFolderSelectionFragment instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }
}

/*
 * Fills three injected fields of a HikeSavedListRow from providers that are stored when this
 * injector is built. injectMembers takes one value from each provider and assigns it through a
 * matching public static method. Those static methods write the fields directly, so the fields
 * cannot be private in HikeSavedListRow. The same static methods can also be called on their own,
 * without an injector instance.
 */
package com.dalsatix.activities.savedLists;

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
public final class HikeSavedListRow_MembersInjector implements MembersInjector<HikeSavedListRow> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public HikeSavedListRow_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
  }

  /**
   * Takes the providers in the same order as the constructor, and the three types all differ, so
   * mixing up the arguments fails to compile.
   */
  public static MembersInjector<HikeSavedListRow> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider) {
    return new HikeSavedListRow_MembersInjector(analyticsControllerProvider, appProvider, locationsProviderUtilsProvider);
  }

  @Override
  public void injectMembers(HikeSavedListRow instance) {
    // Each provider is asked once per call, so injecting two rows asks each provider twice;
    // whether both rows get the same object depends on the bindings behind the providers.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    // Fields are assigned in this order; if a provider throws, the fields set before it stay set
    // and the later ones stay unassigned.
    injectApp(instance, appProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.HikeSavedListRow.analyticsController")
  public static void injectAnalyticsController(HikeSavedListRow instance,
      AnalyticsController analyticsController) {
    // Overwrites any value the field already holds, so calling injectMembers again replaces all
    // three fields.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.HikeSavedListRow.app")
  public static void injectApp(HikeSavedListRow instance, MapApplication app) {
    // Assigns the application object as given, with no null check in this method.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.HikeSavedListRow.locationsProviderUtils")
  public static void injectLocationsProviderUtils(HikeSavedListRow instance,
      LocationsProviderUtils locationsProviderUtils) {
    // Like the other setters, it only assigns; fetching a value from a provider happens in
    // injectMembers.
    instance.locationsProviderUtils = locationsProviderUtils;
  }
}

/*
 * Sets the app and location provider utilities fields on an existing FolderSavedListRow.
 * injectMembers takes one value from each provider and passes it to the static setters.
 * FolderSavedListRow_Factory calls the same setters right after constructing a row, so both paths
 * write the fields the same way.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FolderSavedListRow_MembersInjector implements MembersInjector<FolderSavedListRow> {
  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public FolderSavedListRow_MembersInjector(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    this.appProvider = appProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
  }

  public static MembersInjector<FolderSavedListRow> create(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    return new FolderSavedListRow_MembersInjector(appProvider, locationProviderUtilsProvider);
  }

  /**
   * Serves rows created outside the factory. A row built by FolderSavedListRow_Factory already has
   * these fields and would just have them reassigned from the providers.
   */
  @Override
  public void injectMembers(FolderSavedListRow instance) {
    injectApp(instance, appProvider.get());
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.FolderSavedListRow.app")
  public static void injectApp(FolderSavedListRow instance, MapApplication app) {
    instance.app = app;
  }

  /**
   * Assigns with no null check; the signature string names the target field and must follow any
   * rename of it.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.FolderSavedListRow.locationProviderUtils")
  public static void injectLocationProviderUtils(FolderSavedListRow instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }
}

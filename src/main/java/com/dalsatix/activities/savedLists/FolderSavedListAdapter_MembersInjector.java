/*
 * Completes a FolderSavedListAdapter by setting three fields after construction. The app and
 * location utilities are inherited from BaseSavedListAdapter, so injectMembers fills them through
 * that class's static setters. It then sets the row factory declared here. That factory has the
 * type FolderSavedListRowFactory_Impl implements, which turns an item View into a
 * FolderSavedListRow.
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
public final class FolderSavedListAdapter_MembersInjector implements MembersInjector<FolderSavedListAdapter> {
  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public final Provider<FolderSavedListRowFactory> folderSavedListRowFactoryProvider;

  public FolderSavedListAdapter_MembersInjector(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<FolderSavedListRowFactory> folderSavedListRowFactoryProvider) {
    this.appProvider = appProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.folderSavedListRowFactoryProvider = folderSavedListRowFactoryProvider;
  }

  public static MembersInjector<FolderSavedListAdapter> create(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<FolderSavedListRowFactory> folderSavedListRowFactoryProvider) {
    return new FolderSavedListAdapter_MembersInjector(appProvider, locationProviderUtilsProvider, folderSavedListRowFactoryProvider);
  }

  /**
   * Inherited fields come first, then the subclass field. Because these are plain assignments, the
   * order only matters if a provider fails partway, which leaves the later fields unset by this
   * call.
   */
  @Override
  public void injectMembers(FolderSavedListAdapter instance) {
    BaseSavedListAdapter_MembersInjector.injectApp(instance, appProvider.get());
    BaseSavedListAdapter_MembersInjector.injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    injectFolderSavedListRowFactory(instance, folderSavedListRowFactoryProvider.get());
  }

  /**
   * Only this field is declared on FolderSavedListAdapter itself, which is why it alone gets a
   * setter in this class.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.FolderSavedListAdapter.folderSavedListRowFactory")
  public static void injectFolderSavedListRowFactory(FolderSavedListAdapter instance,
      FolderSavedListRowFactory folderSavedListRowFactory) {
    instance.folderSavedListRowFactory = folderSavedListRowFactory;
  }
}

/*
 * Builds a FolderSavedListRow for a given item View. get constructs the row through newInstance.
 * It then writes the app and location utilities through FolderSavedListRow_MembersInjector's
 * static setters, pulling a value from each provider on every call.
 */
package com.dalsatix.activities.savedLists;

import android.view.View;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FolderSavedListRow_Factory {
  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public FolderSavedListRow_Factory(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    this.appProvider = appProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
  }

  /**
   * The row's injected fields are assigned only after its constructor returns, so the constructor
   * cannot rely on them.
   */
  public FolderSavedListRow get(View itemView) {
    FolderSavedListRow instance = newInstance(itemView);
    FolderSavedListRow_MembersInjector.injectApp(instance, appProvider.get());
    FolderSavedListRow_MembersInjector.injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    return instance;
  }

  public static FolderSavedListRow_Factory create(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    return new FolderSavedListRow_Factory(appProvider, locationProviderUtilsProvider);
  }

  /**
   * Constructs only; a row made here directly has neither injected field set.
   */
  public static FolderSavedListRow newInstance(View itemView) {
    return new FolderSavedListRow(itemView);
  }
}

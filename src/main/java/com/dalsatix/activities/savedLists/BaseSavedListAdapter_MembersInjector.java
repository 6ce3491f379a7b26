/*
 * Field-injects the application object and the location provider utilities into a
 * BaseSavedListAdapter of any item type. injectMembers pulls one value from each of its two
 * providers and passes it to the public static setters. The Folder and Hike adapter injectors and
 * the Hike adapter factory also call those setters directly for the fields their subclasses
 * inherit.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.MapItem;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseSavedListAdapter_MembersInjector<T extends MapItem> implements MembersInjector<BaseSavedListAdapter<T>> {
  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public BaseSavedListAdapter_MembersInjector(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    this.appProvider = appProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
  }

  public static <T extends MapItem> MembersInjector<BaseSavedListAdapter<T>> create(
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
    return new BaseSavedListAdapter_MembersInjector<T>(appProvider, locationProviderUtilsProvider);
  }

  /**
   * The app field is set before the location utilities, so a provider that throws on the second
   * call leaves app already assigned.
   */
  @Override
  public void injectMembers(BaseSavedListAdapter<T> instance) {
    injectApp(instance, appProvider.get());
    injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.BaseSavedListAdapter.app")
  public static <T extends MapItem> void injectApp(BaseSavedListAdapter<T> instance,
      MapApplication app) {
    instance.app = app;
  }

  /**
   * The field is spelled locationProviderUtils while its type is LocationsProviderUtils; the
   * signature string follows the field name, not the type.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.BaseSavedListAdapter.locationProviderUtils")
  public static <T extends MapItem> void injectLocationProviderUtils(BaseSavedListAdapter<T> instance,
      LocationsProviderUtils locationProviderUtils) {
    instance.locationProviderUtils = locationProviderUtils;
  }
}

/*
 * Writes the injected fields of a TrackSavedListAdapter that has already been constructed. It sets
 * app and locationProviderUtils on BaseSavedListAdapter through that class's injector, then the
 * adapter's own locationsProviderUtils and track row factory. LocationsProviderUtils is requested
 * twice, for two differently named fields, and each request goes through its own provider. Whether
 * both fields end up holding the same object depends on how that type is scoped in the graph.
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
public final class TrackSavedListAdapter_MembersInjector implements MembersInjector<TrackSavedListAdapter> {
  public final Provider<MapApplication> appProvider;

  /**
   * This one feeds the base-class field locationProviderUtils (singular "location").
   */
  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  /**
   * This one feeds the subclass field locationsProviderUtils (plural "locations"). The two names
   * differ by one letter, so make sure any change touches the right one.
   */
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<TrackSavedListRowFactory> trackSavedListRowFactoryProvider;

  /**
   * Both LocationsProviderUtils parameters have the same type and are told apart only by position,
   * so swapping them compiles silently.
   */
  public TrackSavedListAdapter_MembersInjector(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<TrackSavedListRowFactory> trackSavedListRowFactoryProvider) {
    this.appProvider = appProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.trackSavedListRowFactoryProvider = trackSavedListRowFactoryProvider;
  }

  /**
   * A new injector is built on each call; it stores the four providers without resolving them.
   */
  public static MembersInjector<TrackSavedListAdapter> create(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<TrackSavedListRowFactory> trackSavedListRowFactoryProvider) {
    return new TrackSavedListAdapter_MembersInjector(appProvider, locationProviderUtilsProvider, locationsProviderUtilsProvider, trackSavedListRowFactoryProvider);
  }

  @Override
  public void injectMembers(TrackSavedListAdapter instance) {
    BaseSavedListAdapter_MembersInjector.injectApp(instance, appProvider.get());
    // This writes into the field declared on BaseSavedListAdapter, which
    // TimelineSavedListAdapter's injectors also fill.
    BaseSavedListAdapter_MembersInjector.injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    // This writes into the subclass's own field, using a separate lookup from the line above.
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectTrackSavedListRowFactory(instance, trackSavedListRowFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TrackSavedListAdapter.locationsProviderUtils")
  public static void injectLocationsProviderUtils(TrackSavedListAdapter instance,
      LocationsProviderUtils locationsProviderUtils) {
    // Direct field write; the field must be reachable from this package.
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TrackSavedListAdapter.trackSavedListRowFactory")
  public static void injectTrackSavedListRowFactory(TrackSavedListAdapter instance,
      TrackSavedListRowFactory trackSavedListRowFactory) {
    // Track rows for this adapter are created through this factory, which is a
    // TrackSavedListRowFactory_Impl when the component binds the type through that class's create
    // method.
    instance.trackSavedListRowFactory = trackSavedListRowFactory;
  }
}

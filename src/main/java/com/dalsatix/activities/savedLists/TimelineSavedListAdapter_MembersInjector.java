/*
 * Writes the injected fields of a TimelineSavedListAdapter that has already been constructed.
 * injectMembers resolves each of the seven providers once. It writes app and the location
 * utilities into the BaseSavedListAdapter fields through that class's injector, then writes the
 * maps utilities and four row factories into the timeline adapter's own fields. The static inject
 * methods are also called directly by TimelineSavedListAdapter_Factory.get, so both construction
 * paths set the same fields in the same order. Nothing here handles the Context, because that goes
 * through the constructor instead.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TimelineSavedListAdapter_MembersInjector implements MembersInjector<TimelineSavedListAdapter> {
  /**
   * This injector has no Context provider: it only fills fields, and the Context is consumed
   * earlier by the constructor.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<HikeSavedListRow.Factory> hikeSavedListRowFactoryProvider;

  public final Provider<MapDownloadSavedListRowFactory> mapDownloadSavedListRowFactoryProvider;

  public final Provider<TrackSavedListRowFactory> trackSavedListRowFactoryProvider;

  public final Provider<WaypointSavedListRowFactory> waypointSavedListRowFactoryProvider;

  public TimelineSavedListAdapter_MembersInjector(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<HikeSavedListRow.Factory> hikeSavedListRowFactoryProvider,
      Provider<MapDownloadSavedListRowFactory> mapDownloadSavedListRowFactoryProvider,
      Provider<TrackSavedListRowFactory> trackSavedListRowFactoryProvider,
      Provider<WaypointSavedListRowFactory> waypointSavedListRowFactoryProvider) {
    // The constructor only keeps the providers; no dependency is looked up until injectMembers
    // runs.
    this.appProvider = appProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.hikeSavedListRowFactoryProvider = hikeSavedListRowFactoryProvider;
    this.mapDownloadSavedListRowFactoryProvider = mapDownloadSavedListRowFactoryProvider;
    this.trackSavedListRowFactoryProvider = trackSavedListRowFactoryProvider;
    this.waypointSavedListRowFactoryProvider = waypointSavedListRowFactoryProvider;
  }

  /**
   * Each call builds a new injector around the given providers. The argument order must match the
   * constructor's order.
   */
  public static MembersInjector<TimelineSavedListAdapter> create(
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<HikeSavedListRow.Factory> hikeSavedListRowFactoryProvider,
      Provider<MapDownloadSavedListRowFactory> mapDownloadSavedListRowFactoryProvider,
      Provider<TrackSavedListRowFactory> trackSavedListRowFactoryProvider,
      Provider<WaypointSavedListRowFactory> waypointSavedListRowFactoryProvider) {
    return new TimelineSavedListAdapter_MembersInjector(appProvider, locationProviderUtilsProvider, mapsProviderUtilsProvider, hikeSavedListRowFactoryProvider, mapDownloadSavedListRowFactoryProvider, trackSavedListRowFactoryProvider, waypointSavedListRowFactoryProvider);
  }

  @Override
  public void injectMembers(TimelineSavedListAdapter instance) {
    // The base-class fields are filled first, and then the five fields declared on
    // TimelineSavedListAdapter.
    BaseSavedListAdapter_MembersInjector.injectApp(instance, appProvider.get());
    BaseSavedListAdapter_MembersInjector.injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    // Each line resolves its provider at the moment it runs, so every call to injectMembers asks
    // for fresh values.
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectHikeSavedListRowFactory(instance, hikeSavedListRowFactoryProvider.get());
    injectMapDownloadSavedListRowFactory(instance, mapDownloadSavedListRowFactoryProvider.get());
    injectTrackSavedListRowFactory(instance, trackSavedListRowFactoryProvider.get());
    injectWaypointSavedListRowFactory(instance, waypointSavedListRowFactoryProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. Because the assignment is direct,
   * that field must be reachable from this package, which rules out making it private.
   */
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TimelineSavedListAdapter.mapsProviderUtils")
  public static void injectMapsProviderUtils(TimelineSavedListAdapter instance,
      MapsProviderUtils mapsProviderUtils) {
    // A plain field write with no check, so whatever the provider returned, including null, is
    // stored as is.
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TimelineSavedListAdapter.hikeSavedListRowFactory")
  public static void injectHikeSavedListRowFactory(TimelineSavedListAdapter instance,
      HikeSavedListRow.Factory hikeSavedListRowFactory) {
    // The row factory for hike rows; the field type is HikeSavedListRow's nested Factory rather
    // than a separate top-level factory type.
    instance.hikeSavedListRowFactory = hikeSavedListRowFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TimelineSavedListAdapter.mapDownloadSavedListRowFactory")
  public static void injectMapDownloadSavedListRowFactory(TimelineSavedListAdapter instance,
      MapDownloadSavedListRowFactory mapDownloadSavedListRowFactory) {
    // Holds the factory the adapter uses to create map-download rows.
    instance.mapDownloadSavedListRowFactory = mapDownloadSavedListRowFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TimelineSavedListAdapter.trackSavedListRowFactory")
  public static void injectTrackSavedListRowFactory(TimelineSavedListAdapter instance,
      TrackSavedListRowFactory trackSavedListRowFactory) {
    // The same TrackSavedListRowFactory type is also injected into TrackSavedListAdapter, so both
    // adapters create track rows through one kind of factory.
    instance.trackSavedListRowFactory = trackSavedListRowFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.TimelineSavedListAdapter.waypointSavedListRowFactory")
  public static void injectWaypointSavedListRowFactory(TimelineSavedListAdapter instance,
      WaypointSavedListRowFactory waypointSavedListRowFactory) {
    // This is the last of the five subclass fields; after it returns, injectMembers has written
    // every injected field of the adapter.
    instance.waypointSavedListRowFactory = waypointSavedListRowFactory;
  }
}

/*
 * Builds a fully wired TimelineSavedListAdapter for the Dagger graph. Only the Context goes
 * through the constructor. The other seven dependencies are written into fields afterwards, using
 * the base adapter's injector for two of them and the timeline adapter's injector for the other
 * five. The providers are stored, and only get() resolves them, so each get() call constructs a
 * new adapter and asks every provider for a value again. The static create and newInstance methods
 * let the component build this factory and the bare adapter separately.
 */
package com.dalsatix.activities.savedLists;

import android.content.Context;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class TimelineSavedListAdapter_Factory implements Factory<TimelineSavedListAdapter> {
  /**
   * This is the only provider whose value goes into the constructor; the other seven are applied
   * as field writes after the object exists.
   */
  public final Provider<Context> contextProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<HikeSavedListRow.Factory> hikeSavedListRowFactoryProvider;

  public final Provider<MapDownloadSavedListRowFactory> mapDownloadSavedListRowFactoryProvider;

  public final Provider<TrackSavedListRowFactory> trackSavedListRowFactoryProvider;

  public final Provider<WaypointSavedListRowFactory> waypointSavedListRowFactoryProvider;

  public TimelineSavedListAdapter_Factory(Provider<Context> contextProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<HikeSavedListRow.Factory> hikeSavedListRowFactoryProvider,
      Provider<MapDownloadSavedListRowFactory> mapDownloadSavedListRowFactoryProvider,
      Provider<TrackSavedListRowFactory> trackSavedListRowFactoryProvider,
      Provider<WaypointSavedListRowFactory> waypointSavedListRowFactoryProvider) {
    // Storing providers rather than values means nothing is resolved when the factory is created;
    // resolution waits until get().
    this.contextProvider = contextProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.hikeSavedListRowFactoryProvider = hikeSavedListRowFactoryProvider;
    this.mapDownloadSavedListRowFactoryProvider = mapDownloadSavedListRowFactoryProvider;
    this.trackSavedListRowFactoryProvider = trackSavedListRowFactoryProvider;
    this.waypointSavedListRowFactoryProvider = waypointSavedListRowFactoryProvider;
  }

  @Override
  public TimelineSavedListAdapter get() {
    // Construction has to come first because every injector call below writes into this instance;
    // any injected field read inside the constructor is still unset at that point.
    TimelineSavedListAdapter instance = newInstance(contextProvider.get());
    // Fields declared on BaseSavedListAdapter are set through that class's injector before the
    // subclass fields, in the same order TimelineSavedListAdapter_MembersInjector.injectMembers
    // uses.
    BaseSavedListAdapter_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    BaseSavedListAdapter_MembersInjector.injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    TimelineSavedListAdapter_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    // The row factories for hikes, map downloads, tracks and waypoints are each injected
    // separately, one field per row kind.
    TimelineSavedListAdapter_MembersInjector.injectHikeSavedListRowFactory(instance, hikeSavedListRowFactoryProvider.get());
    TimelineSavedListAdapter_MembersInjector.injectMapDownloadSavedListRowFactory(instance, mapDownloadSavedListRowFactoryProvider.get());
    TimelineSavedListAdapter_MembersInjector.injectTrackSavedListRowFactory(instance, trackSavedListRowFactoryProvider.get());
    TimelineSavedListAdapter_MembersInjector.injectWaypointSavedListRowFactory(instance, waypointSavedListRowFactoryProvider.get());
    return instance;
  }

  /**
   * The component calls this to obtain the factory; it only wraps the eight providers and resolves
   * none of them.
   */
  public static TimelineSavedListAdapter_Factory create(Provider<Context> contextProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<LocationsProviderUtils> locationProviderUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<HikeSavedListRow.Factory> hikeSavedListRowFactoryProvider,
      Provider<MapDownloadSavedListRowFactory> mapDownloadSavedListRowFactoryProvider,
      Provider<TrackSavedListRowFactory> trackSavedListRowFactoryProvider,
      Provider<WaypointSavedListRowFactory> waypointSavedListRowFactoryProvider) {
    return new TimelineSavedListAdapter_Factory(contextProvider, mapApplicationProvider, locationProviderUtilsProvider, mapsProviderUtilsProvider, hikeSavedListRowFactoryProvider, mapDownloadSavedListRowFactoryProvider, trackSavedListRowFactoryProvider, waypointSavedListRowFactoryProvider);
  }

  /**
   * Runs only the constructor and leaves all seven injected fields unset; get() fills them in
   * right after calling this.
   */
  public static TimelineSavedListAdapter newInstance(Context context) {
    return new TimelineSavedListAdapter(context);
  }
}

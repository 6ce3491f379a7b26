/*
 * Fills the injected fields of an existing TrackCroppingLine from four providers. injectMembers
 * fetches one value per provider and hands each to a static setter, which the factory also calls
 * directly after construction. Three setters write a package-visible field, and injectApp only
 * touches the instance.
 */
package com.dalsatix.mapviews.overlays;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.dataproviders.TrackDataProvider;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TrackCroppingLine_MembersInjector implements MembersInjector<TrackCroppingLine> {
  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<TrackDataProvider> trackDataProviderProvider;

  /**
   * Only keeps the providers; their get() runs later, in injectMembers.
   */
  public TrackCroppingLine_MembersInjector(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<TrackDataProvider> trackDataProviderProvider) {
    this.appProvider = appProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.trackDataProviderProvider = trackDataProviderProvider;
  }

  public static MembersInjector<TrackCroppingLine> create(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<TrackDataProvider> trackDataProviderProvider) {
    return new TrackCroppingLine_MembersInjector(appProvider, locationsProviderUtilsProvider, mapStyleUtilsProvider, trackDataProviderProvider);
  }

  @Override
  public void injectMembers(TrackCroppingLine instance) {
    // The order is app, locationsProviderUtils, mapStyleUtils, trackDataProvider, matching the
    // factory's get().
    TrackCroppingLine_MembersInjector.injectApp(instance, appProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectTrackDataProvider(instance, trackDataProviderProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.overlays.TrackCroppingLine.app")
  public static void injectApp(TrackCroppingLine instance, MapApplication app) {
    // The app value is not stored; instance.getClass() only dereferences the instance, so a null
    // instance throws NullPointerException.
    instance.getClass();
  }

  /**
   * Writes the field directly, so TrackCroppingLine.locationsProviderUtils must stay non-private;
   * rebuildAnnotations gets its cursor through this value.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.overlays.TrackCroppingLine.locationsProviderUtils")
  public static void injectLocationsProviderUtils(TrackCroppingLine instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  /**
   * mapStyleUtils is read by loadTrack for the line width, so it must be set before that call.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.overlays.TrackCroppingLine.mapStyleUtils")
  public static void injectMapStyleUtils(TrackCroppingLine instance,
      MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  /**
   * trackDataProvider is invalidated by destroy, so this setter must have run before destroy is
   * called.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.overlays.TrackCroppingLine.trackDataProvider")
  public static void injectTrackDataProvider(TrackCroppingLine instance,
      TrackDataProvider trackDataProvider) {
    instance.trackDataProvider = trackDataProvider;
  }
}

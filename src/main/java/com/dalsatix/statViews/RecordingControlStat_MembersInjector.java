/*
 * Fills the injected fields of an already constructed RecordingControlStat. It keeps one Provider
 * per dependency, and injectMembers takes a value from each provider in a fixed order, handing it
 * to a matching static inject method. injectApp writes the instance's app field, which
 * RecordingButtonListener later reads as stat.app. create is a static factory that wraps the
 * constructor.
 */
package com.dalsatix.statViews;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.tutorials.TrackTutorialController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The class implements the MembersInjector contract, so the framework can inject a
 * RecordingControlStat it did not build itself.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RecordingControlStat_MembersInjector implements MembersInjector<RecordingControlStat> {
  // Each provider's get is called once per injectMembers call. Whether that returns a shared or a
  // new object depends on the binding behind the provider, not on this class.
  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<TrackTutorialController> trackTutorialControllerProvider;

  // The five providers are only stored here and none is called, so building the injector creates
  // no dependency.
  public RecordingControlStat_MembersInjector(Provider<MapApplication> mapApplicationProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<TrackTutorialController> trackTutorialControllerProvider) {
    this.mapApplicationProvider = mapApplicationProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.trackTutorialControllerProvider = trackTutorialControllerProvider;
  }

  // This takes the same five providers in the same order as the constructor and returns the result
  // typed as the MembersInjector interface.
  public static MembersInjector<RecordingControlStat> create(
      Provider<MapApplication> mapApplicationProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<TrackTutorialController> trackTutorialControllerProvider) {
    return new RecordingControlStat_MembersInjector(mapApplicationProvider, locationsProviderUtilsProvider, mainMapProviderProvider, trackRecordingControllerProvider, trackTutorialControllerProvider);
  }

  // Values are pulled and handed over in declaration order. If a provider's get throws, injection
  // stops part way and the later steps never run.
  @Override
  public void injectMembers(RecordingControlStat instance) {
    injectApp(instance, mapApplicationProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    injectTrackTutorialController(instance, trackTutorialControllerProvider.get());
  }

  // The annotation records the fully qualified name of the field that the value targets. The
  // assignment is direct, so app must be visible to this package.
  @InjectedFieldSignature("com.dalsatix.statViews.RecordingControlStat.app")
  public static void injectApp(RecordingControlStat instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.statViews.RecordingControlStat.locationsProviderUtils")
  public static void injectLocationsProviderUtils(RecordingControlStat instance,
      LocationsProviderUtils locationsProviderUtils) {
  }

  @InjectedFieldSignature("com.dalsatix.statViews.RecordingControlStat.mainMapProvider")
  public static void injectMainMapProvider(RecordingControlStat instance,
      MainMapProvider mainMapProvider) {
  }

  @InjectedFieldSignature("com.dalsatix.statViews.RecordingControlStat.trackRecordingController")
  public static void injectTrackRecordingController(RecordingControlStat instance,
      TrackRecordingController trackRecordingController) {
  }

  @InjectedFieldSignature("com.dalsatix.statViews.RecordingControlStat.trackTutorialController")
  public static void injectTrackTutorialController(RecordingControlStat instance,
      TrackTutorialController trackTutorialController) {
  }
}

/*
 * Fills four fields of an ElevationChartStat with values taken from providers: the application,
 * the track recording controller, a coroutine scope marked with the app-default qualifier, and a
 * dispatcher marked with the main qualifier. The constructor or create only stores the providers,
 * so nothing is resolved until injectMembers runs. Each injectMembers call asks every provider
 * once for a value and passes it to a static setter that writes the field directly. The static
 * setters can also be called on their own to set a single field.
 */
package com.dalsatix.statViews.graphStats;

import com.dalsatix.MapApplication;
import com.dalsatix.di.AppDefaultCoroutineScope;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.locations.TrackRecordingController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The two qualifier names listed here tell the CoroutineScope and CoroutineDispatcher bindings
 * used below apart from unqualified bindings of the same types.
 */
@QualifierMetadata({
    "com.dalsatix.di.AppDefaultCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class ElevationChartStat_MembersInjector implements MembersInjector<ElevationChartStat> {
  // Providers are kept rather than their values, so each injection gets whatever the provider
  // returns at that moment.
  public final Provider<MapApplication> appProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<CoroutineScope> appDefaultCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ElevationChartStat_MembersInjector(Provider<MapApplication> appProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<CoroutineScope> appDefaultCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appProvider = appProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.appDefaultCoroutineScopeProvider = appDefaultCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<ElevationChartStat> create(Provider<MapApplication> appProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<CoroutineScope> appDefaultCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ElevationChartStat_MembersInjector(appProvider, trackRecordingControllerProvider, appDefaultCoroutineScopeProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(ElevationChartStat instance) {
    injectApp(instance, appProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    injectAppDefaultCoroutineScope(instance, appDefaultCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.statViews.graphStats.ElevationChartStat.app")
  public static void injectApp(ElevationChartStat instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.statViews.graphStats.ElevationChartStat.trackRecordingController")
  public static void injectTrackRecordingController(ElevationChartStat instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }

  // The qualifier on the setter records which scope binding the parameter takes, the app-default
  // one rather than any other CoroutineScope.
  @AppDefaultCoroutineScope
  @InjectedFieldSignature("com.dalsatix.statViews.graphStats.ElevationChartStat.appDefaultCoroutineScope")
  public static void injectAppDefaultCoroutineScope(ElevationChartStat instance,
      CoroutineScope appDefaultCoroutineScope) {
    instance.appDefaultCoroutineScope = appDefaultCoroutineScope;
  }

  // This setter takes the dispatcher bound under the main qualifier.
  @MainDispatcher
  @InjectedFieldSignature("com.dalsatix.statViews.graphStats.ElevationChartStat.mainDispatcher")
  public static void injectMainDispatcher(ElevationChartStat instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}

/*
 * Fills three fields of MapPresetSelectionFragment: app, analyticsController and
 * mapSourceController. injectMembers fetches one value from each provider in that order and routes
 * it through the matching static setter. Each setter is a bare field write and can also be used
 * alone, for example to supply a replacement value. create is a static shortcut for the
 * constructor.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.maps.MapSourceController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapPresetSelectionFragment_MembersInjector implements MembersInjector<MapPresetSelectionFragment> {
  // Each provider is kept unresolved until injectMembers runs, so construction does not touch the
  // dependencies.
  public final Provider<MapApplication> appProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public MapPresetSelectionFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    this.appProvider = appProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
  }

  public static MembersInjector<MapPresetSelectionFragment> create(
      Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    return new MapPresetSelectionFragment_MembersInjector(appProvider, analyticsControllerProvider, mapSourceControllerProvider);
  }

  @Override
  public void injectMembers(MapPresetSelectionFragment instance) {
    // Providers are queried on every call; if one throws midway, the fields set before it stay set
    // and the later ones stay untouched.
    injectApp(instance, appProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapPresetSelectionFragment.app")
  public static void injectApp(MapPresetSelectionFragment instance, MapApplication app) {
    // Direct assignment with no null check; the fragment field must be visible from this package.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapPresetSelectionFragment.analyticsController")
  public static void injectAnalyticsController(MapPresetSelectionFragment instance,
      AnalyticsController analyticsController) {
    // Same bare write as injectApp, keyed by the field signature in the annotation above.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapPresetSelectionFragment.mapSourceController")
  public static void injectMapSourceController(MapPresetSelectionFragment instance,
      MapSourceController mapSourceController) {
    // Last of the three writes, performed only after app and analyticsController have been set.
    instance.mapSourceController = mapSourceController;
  }
}

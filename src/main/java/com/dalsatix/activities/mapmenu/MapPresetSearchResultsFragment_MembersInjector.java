/*
 * Fills the app and mapSourceController fields of MapPresetSearchResultsFragment. injectMembers
 * takes one value from each provider, in that order, and hands it to the matching static setter,
 * which writes straight into the fragment field. The setters can also be called on their own with
 * values obtained elsewhere, and create is a static shortcut for the constructor.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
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
public final class MapPresetSearchResultsFragment_MembersInjector implements MembersInjector<MapPresetSearchResultsFragment> {
  public final Provider<MapApplication> appProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public MapPresetSearchResultsFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    this.appProvider = appProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
  }

  public static MembersInjector<MapPresetSearchResultsFragment> create(
      Provider<MapApplication> appProvider,
      Provider<MapSourceController> mapSourceControllerProvider) {
    return new MapPresetSearchResultsFragment_MembersInjector(appProvider, mapSourceControllerProvider);
  }

  @Override
  public void injectMembers(MapPresetSearchResultsFragment instance) {
    // Each call asks both providers again, so whether fragments share instances depends on how the
    // providers are scoped; if the second get throws, app has already been set.
    injectApp(instance, appProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment.app")
  public static void injectApp(MapPresetSearchResultsFragment instance, MapApplication app) {
    // A plain field write with no null check, which requires the fragment field to be reachable
    // from this package.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment.mapSourceController")
  public static void injectMapSourceController(MapPresetSearchResultsFragment instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }
}

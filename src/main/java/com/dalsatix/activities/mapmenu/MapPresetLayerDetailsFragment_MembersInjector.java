/*
 * Fills the injectable fields of MapPresetLayerDetailsFragment using the static field setters of
 * MapLayerDetailsFragment_MembersInjector. This class only holds the two providers and resolves
 * them when injection runs.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapStyleManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapPresetLayerDetailsFragment_MembersInjector implements MembersInjector<MapPresetLayerDetailsFragment> {
  public final Provider<MapApplication> appProvider;

  public final Provider<MapStyleManager> mapStyleManagerProvider;

  public MapPresetLayerDetailsFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<MapStyleManager> mapStyleManagerProvider) {
    this.appProvider = appProvider;
    this.mapStyleManagerProvider = mapStyleManagerProvider;
  }

  public static MembersInjector<MapPresetLayerDetailsFragment> create(
      Provider<MapApplication> appProvider, Provider<MapStyleManager> mapStyleManagerProvider) {
    return new MapPresetLayerDetailsFragment_MembersInjector(appProvider, mapStyleManagerProvider);
  }

  @Override
  public void injectMembers(MapPresetLayerDetailsFragment instance) {
    // Both providers are asked for a value on every injectMembers call. The borrowed setters must
    // accept a MapPresetLayerDetailsFragment, and app is assigned before mapStyleManager.
    MapLayerDetailsFragment_MembersInjector.injectApp(instance, appProvider.get());
    MapLayerDetailsFragment_MembersInjector.injectMapStyleManager(instance, mapStyleManagerProvider.get());
  }
}

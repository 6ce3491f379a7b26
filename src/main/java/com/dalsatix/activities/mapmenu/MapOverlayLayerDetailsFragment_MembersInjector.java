/*
 * Fills the injectable members of an already built MapOverlayLayerDetailsFragment. The
 * constructor, or create, stores a provider for the application and one for the map style manager.
 * injectMembers takes one value from each and passes it to the matching static setter of
 * MapLayerDetailsFragment_MembersInjector.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapOverlayLayerDetailsFragment_MembersInjector implements MembersInjector<MapOverlayLayerDetailsFragment> {
  public final Provider<MapApplication> appProvider;

  public final Provider<MapStyleManager> mapStyleManagerProvider;

  public MapOverlayLayerDetailsFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<MapStyleManager> mapStyleManagerProvider) {
    this.appProvider = appProvider;
    this.mapStyleManagerProvider = mapStyleManagerProvider;
  }

  public static MembersInjector<MapOverlayLayerDetailsFragment> create(
      Provider<MapApplication> appProvider, Provider<MapStyleManager> mapStyleManagerProvider) {
    return new MapOverlayLayerDetailsFragment_MembersInjector(appProvider, mapStyleManagerProvider);
  }

  @Override
  public void injectMembers(MapOverlayLayerDetailsFragment instance) {
    // Same setters in the same order as the fragment factory's get, so both paths leave the
    // fragment with the same two fields set.
    MapLayerDetailsFragment_MembersInjector.injectApp(instance, appProvider.get());
    MapLayerDetailsFragment_MembersInjector.injectMapStyleManager(instance, mapStyleManagerProvider.get());
  }
}

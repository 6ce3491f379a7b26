/*
 * Builds MapOverlayLayerDetailsFragment instances for the dependency graph. get creates the
 * fragment through its no-argument constructor, then asks each stored provider once for the
 * application and the map style manager. It hands each value to the matching static setter of
 * MapLayerDetailsFragment_MembersInjector.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapStyleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapOverlayLayerDetailsFragment_Factory implements Factory<MapOverlayLayerDetailsFragment> {
  public final Provider<MapApplication> appProvider;

  public final Provider<MapStyleManager> mapStyleManagerProvider;

  public MapOverlayLayerDetailsFragment_Factory(Provider<MapApplication> appProvider,
      Provider<MapStyleManager> mapStyleManagerProvider) {
    this.appProvider = appProvider;
    this.mapStyleManagerProvider = mapStyleManagerProvider;
  }

  @Override
  public MapOverlayLayerDetailsFragment get() {
    MapOverlayLayerDetailsFragment instance = newInstance();
    // Both fields are set after construction and before get returns, so a caller of get never
    // receives the fragment without them.
    MapLayerDetailsFragment_MembersInjector.injectApp(instance, appProvider.get());
    MapLayerDetailsFragment_MembersInjector.injectMapStyleManager(instance, mapStyleManagerProvider.get());
    return instance;
  }

  public static MapOverlayLayerDetailsFragment_Factory create(
      Provider<MapApplication> appProvider, Provider<MapStyleManager> mapStyleManagerProvider) {
    return new MapOverlayLayerDetailsFragment_Factory(appProvider, mapStyleManagerProvider);
  }

  // Runs only the constructor and injects nothing; the two fields are left to whatever the
  // fragment itself does.
  public static MapOverlayLayerDetailsFragment newInstance() {
    return new MapOverlayLayerDetailsFragment();
  }
}

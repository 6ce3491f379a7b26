/*
 * Builds MapPresetLayerRecyclerSection objects that combine one injected MapSourceController with
 * arguments supplied by the caller. get pulls the controller from its provider and forwards
 * everything to newInstance, which calls the constructor. create only wraps the provider, so
 * nothing is resolved until get runs.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceController;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapPresetLayerRecyclerSection_Factory {
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public MapPresetLayerRecyclerSection_Factory(
      Provider<MapSourceController> mapSourceControllerProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
  }

  /**
   * The controller is fetched from the provider on each call. Title, options, allowSelectNone and
   * the listener pass through unchanged, in the constructor's order.
   */
  public MapPresetLayerRecyclerSection get(String title, List<? extends MapSource> options,
      boolean allowSelectNone, MapPresetLayerRecyclerSection.LayerChangedListener layerChangedListener) {
    return newInstance(mapSourceControllerProvider.get(), title, options, allowSelectNone, layerChangedListener);
  }

  public static MapPresetLayerRecyclerSection_Factory create(
      Provider<MapSourceController> mapSourceControllerProvider) {
    return new MapPresetLayerRecyclerSection_Factory(mapSourceControllerProvider);
  }

  /**
   * Lets code that already holds a controller build a section without going through a provider.
   */
  public static MapPresetLayerRecyclerSection newInstance(MapSourceController mapSourceController,
      String title, List<? extends MapSource> options, boolean allowSelectNone,
      MapPresetLayerRecyclerSection.LayerChangedListener layerChangedListener) {
    return new MapPresetLayerRecyclerSection(mapSourceController, title, options, allowSelectNone, layerChangedListener);
  }
}

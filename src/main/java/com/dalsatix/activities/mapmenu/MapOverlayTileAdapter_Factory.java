/*
 * Creates MapOverlayTileAdapter instances by combining one injected dependency with two values the
 * caller supplies at creation time. The injected dependency is a MapSourceController from the
 * stored provider. The caller's values are a DiffUtil item callback for DisplayMapOverlay items
 * and an overlays-updated listener. This class does not implement Factory because get needs those
 * caller arguments; MapOverlayTileAdapter_Factory_Impl wraps it to expose the adapter's own
 * Factory interface.
 */
package com.dalsatix.activities.mapmenu;

import androidx.recyclerview.widget.DiffUtil;

import com.dalsatix.activities.mapmenu.mappresets.DisplayMapOverlay;
import com.dalsatix.maps.MapSourceController;

import dagger.internal.DaggerGenerated;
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
public final class MapOverlayTileAdapter_Factory {
  public final Provider<MapSourceController> controllerProvider;

  public MapOverlayTileAdapter_Factory(Provider<MapSourceController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public MapOverlayTileAdapter get(DiffUtil.ItemCallback<DisplayMapOverlay> callback,
      MapOverlayTileAdapter.OnMapOverlaysUpdatedListener onMapOverlaysUpdatedListener) {
    // The controller is fetched anew on every call, while the callback and listener are passed
    // through unchanged to the adapter constructor.
    return newInstance(controllerProvider.get(), callback, onMapOverlaysUpdatedListener);
  }

  public static MapOverlayTileAdapter_Factory create(
      Provider<MapSourceController> controllerProvider) {
    return new MapOverlayTileAdapter_Factory(controllerProvider);
  }

  public static MapOverlayTileAdapter newInstance(MapSourceController controller,
      DiffUtil.ItemCallback<DisplayMapOverlay> callback,
      MapOverlayTileAdapter.OnMapOverlaysUpdatedListener onMapOverlaysUpdatedListener) {
    return new MapOverlayTileAdapter(controller, callback, onMapOverlaysUpdatedListener);
  }
}

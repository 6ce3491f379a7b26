/*
 * Implements MapOverlayTileAdapter.Factory by forwarding create's callback and listener to a
 * wrapped MapOverlayTileAdapter_Factory, which adds the injected controller and builds the
 * adapter.
 */
package com.dalsatix.activities.mapmenu;

import androidx.recyclerview.widget.DiffUtil;

import com.dalsatix.activities.mapmenu.mappresets.DisplayMapOverlay;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapOverlayTileAdapter_Factory_Impl implements MapOverlayTileAdapter.Factory {
  public final MapOverlayTileAdapter_Factory delegateFactory;

  public MapOverlayTileAdapter_Factory_Impl(MapOverlayTileAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapOverlayTileAdapter create(DiffUtil.ItemCallback<DisplayMapOverlay> callback,
      MapOverlayTileAdapter.OnMapOverlaysUpdatedListener onMapOverlaysUpdatedListener) {
    return delegateFactory.get(callback, onMapOverlaysUpdatedListener);
  }

  // Wraps one new Impl in InstanceFactory, so the returned provider hands out that same Impl on
  // every get instead of building one per request.
  public static Provider<MapOverlayTileAdapter.Factory> create(
      MapOverlayTileAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new MapOverlayTileAdapter_Factory_Impl(delegateFactory));
  }
}

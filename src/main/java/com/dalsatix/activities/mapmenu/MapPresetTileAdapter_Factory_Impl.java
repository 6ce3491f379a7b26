/*
 * Adapts MapPresetTileAdapter_Factory to the MapPresetTileAdapter.Factory interface. Callers pass
 * only the diff callback and the click listener, and the delegate supplies the
 * MapSourceController.
 */
package com.dalsatix.activities.mapmenu;

import androidx.recyclerview.widget.DiffUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapPresetTileAdapter_Factory_Impl implements MapPresetTileAdapter.Factory {
  public final MapPresetTileAdapter_Factory delegateFactory;

  public MapPresetTileAdapter_Factory_Impl(MapPresetTileAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapPresetTileAdapter create(DiffUtil.ItemCallback<DisplayMapPreset> presetItemCallback,
      MapPresetTileAdapter.OnMapPresetTileClickedListener presetTileClickedListener) {
    return delegateFactory.get(presetItemCallback, presetTileClickedListener);
  }

  // Wraps one new Impl in an InstanceFactory, so the returned provider hands back that same object
  // on each get().
  public static Provider<MapPresetTileAdapter.Factory> create(MapPresetTileAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new MapPresetTileAdapter_Factory_Impl(delegateFactory));
  }
}

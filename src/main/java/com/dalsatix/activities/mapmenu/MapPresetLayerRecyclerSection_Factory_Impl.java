/*
 * Implements the MapPresetLayerRecyclerSection.Factory interface by handing each create call to a
 * MapPresetLayerRecyclerSection_Factory. It also exposes that implementation as a Provider for the
 * dependency graph.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.maps.MapSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
public final class MapPresetLayerRecyclerSection_Factory_Impl implements MapPresetLayerRecyclerSection.Factory {
  public final MapPresetLayerRecyclerSection_Factory delegateFactory;

  public MapPresetLayerRecyclerSection_Factory_Impl(MapPresetLayerRecyclerSection_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapPresetLayerRecyclerSection create(String title, List<? extends MapSource> options,
      boolean allowSelectNone, MapPresetLayerRecyclerSection.LayerChangedListener layerChangedListener) {
    // The delegate supplies the injected controller, so callers pass only the four runtime
    // arguments.
    return delegateFactory.get(title, options, allowSelectNone, layerChangedListener);
  }

  public static Provider<MapPresetLayerRecyclerSection.Factory> create(
      MapPresetLayerRecyclerSection_Factory delegateFactory) {
    // InstanceFactory returns this same Factory object on every get, so all injection points share
    // one implementation wrapping the given delegate.
    return InstanceFactory.create(new MapPresetLayerRecyclerSection_Factory_Impl(delegateFactory));
  }
}

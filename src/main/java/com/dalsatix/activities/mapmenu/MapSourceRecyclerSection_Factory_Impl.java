/*
 * Implements MapSourceRecyclerSection.Factory by forwarding each create() call, with its five
 * arguments in the same order, to MapSourceRecyclerSection_Factory.get(). The delegate then adds
 * the analytics controller and the row factory.
 */
package com.dalsatix.activities.mapmenu;

import androidx.fragment.app.Fragment;

import com.dalsatix.maps.MapSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapSourceRecyclerSection_Factory_Impl implements MapSourceRecyclerSection.Factory {
  public final MapSourceRecyclerSection_Factory delegateFactory;

  public MapSourceRecyclerSection_Factory_Impl(MapSourceRecyclerSection_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapSourceRecyclerSection create(Fragment fragment, String title,
      List<? extends MapSource> sources, boolean enableSelectableToggle,
      MapSourceRecyclerSection.MapSourceSelectedListener mapSourceSelectedListener) {
    return delegateFactory.get(fragment, title, sources, enableSelectableToggle, mapSourceSelectedListener);
  }

  // Returns an InstanceFactory around a single Impl, so every get() on that provider yields the
  // same object. A new section is still built on each create() call.
  public static Provider<MapSourceRecyclerSection.Factory> create(MapSourceRecyclerSection_Factory delegateFactory) {
    return InstanceFactory.create(new MapSourceRecyclerSection_Factory_Impl(delegateFactory));
  }
}

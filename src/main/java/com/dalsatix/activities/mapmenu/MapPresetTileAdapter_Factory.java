/*
 * Builds MapPresetTileAdapter objects that mix one injected dependency with two values given at
 * call time. The MapSourceController comes from the provider, while the diff callback and the
 * click listener are passed into get(). It does not implement Factory because its get() takes
 * arguments; MapPresetTileAdapter_Factory_Impl wraps it behind MapPresetTileAdapter.Factory.
 */
package com.dalsatix.activities.mapmenu;

import androidx.recyclerview.widget.DiffUtil;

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
    "rawtypes"
})
public final class MapPresetTileAdapter_Factory {
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public MapPresetTileAdapter_Factory(Provider<MapSourceController> mapSourceControllerProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
  }

  // A controller is requested from the provider on every call and placed first, ahead of the
  // callback and the listener, in the constructor call.
  public MapPresetTileAdapter get(DiffUtil.ItemCallback<DisplayMapPreset> presetItemCallback,
      MapPresetTileAdapter.OnMapPresetTileClickedListener presetTileClickedListener) {
    return newInstance(mapSourceControllerProvider.get(), presetItemCallback, presetTileClickedListener);
  }

  public static MapPresetTileAdapter_Factory create(
      Provider<MapSourceController> mapSourceControllerProvider) {
    return new MapPresetTileAdapter_Factory(mapSourceControllerProvider);
  }

  public static MapPresetTileAdapter newInstance(MapSourceController mapSourceController,
      DiffUtil.ItemCallback<DisplayMapPreset> presetItemCallback,
      MapPresetTileAdapter.OnMapPresetTileClickedListener presetTileClickedListener) {
    return new MapPresetTileAdapter(mapSourceController, presetItemCallback, presetTileClickedListener);
  }
}

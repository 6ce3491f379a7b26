/*
 * Registers MapPresetSearchResultsViewModel for Hilt's view model lookup in two parts that must
 * share one key string. BindsModule puts the instance into a string-keyed ViewModel map in
 * ViewModelComponent. KeyModule adds the same key to a set in ActivityRetainedComponent.
 */
package com.dalsatix.activities.mapmenu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A class containing the Hilt Module bindings for MapPresetSearchResultsViewModel.
 */
@OriginatingElement(
    topLevelClass = MapPresetSearchResultsViewModel.class
)
public final class MapPresetSearchResultsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The StringKey must match the string KeyModule.provide returns, or the map entry and the key
     * set no longer refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.activities.mapmenu.MapPresetSearchResultsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MapPresetSearchResultsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same fully qualified name as the StringKey on BindsModule.binds.
      return "com.dalsatix.activities.mapmenu.MapPresetSearchResultsViewModel";
    }
  }
}

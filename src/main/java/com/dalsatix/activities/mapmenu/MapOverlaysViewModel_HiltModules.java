/*
 * Registers MapOverlaysViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in the view model component, puts the view model into the HiltViewModelMap under a
 * string key equal to its fully qualified class name. KeyModule, installed in the
 * activity-retained component, adds that same string to the HiltViewModelMap.KeySet set.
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

@OriginatingElement(
    topLevelClass = MapOverlaysViewModel.class
)
public final class MapOverlaysViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The map key must equal the string KeyModule.provide returns; changing one without the other
     * makes the key set and the map disagree.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalsatix.activities.mapmenu.MapOverlaysViewModel")
    public abstract ViewModel binds(MapOverlaysViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.activities.mapmenu.MapOverlaysViewModel";
    }
  }
}

/*
 * Registers MapPresetDetailsViewModel with Hilt's view model lookup in two halves that share the
 * same fully qualified name string. BindsModule, in the view model component, puts the instance
 * into a map keyed by that name. KeyModule, in the activity retained component, adds the same name
 * to the key set, so the two strings must stay identical.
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
    topLevelClass = MapPresetDetailsViewModel.class
)
public final class MapPresetDetailsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MapPresetDetailsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel";
    }
  }
}

/*
 * Registers MapPresetSelectionViewModel with Hilt's view model lookup through two nested modules.
 * KeyModule adds the class's full name to the key set in the activity-retained component.
 * BindsModule puts the view model into the view model map in the view model component under the
 * same string, so the set entry and the map entry refer to one binding.
 */
package com.dalsatix.activities.mapmenu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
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
    topLevelClass = MapPresetSelectionViewModel.class
)
public final class MapPresetSelectionViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.activities.mapmenu.MapPresetSelectionViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.activities.mapmenu.MapPresetSelectionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MapPresetSelectionViewModel vm);
  }
}

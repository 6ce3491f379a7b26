/*
 * Registers OverlaySearchViewModel with Hilt's view model support through two modules.
 * BindsModule, in ViewModelComponent, puts the view model into a map keyed by its fully qualified
 * class name. KeyModule, in ActivityRetainedComponent, adds that same name to a key set.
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
    topLevelClass = OverlaySearchViewModel.class
)
public final class OverlaySearchViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalsatix.activities.mapmenu.OverlaySearchViewModel")
    public abstract ViewModel binds(OverlaySearchViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds, since both name the same view model.
      return "com.dalsatix.activities.mapmenu.OverlaySearchViewModel";
    }
  }
}

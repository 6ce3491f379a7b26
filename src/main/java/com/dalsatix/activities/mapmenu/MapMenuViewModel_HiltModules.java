/*
 * Registers MapMenuViewModel with Hilt's view model lookup. KeyModule adds the class name to the
 * key set in the activity-retained component. BindsModule maps the same name to the view model
 * instance in the view model component, so renaming or moving the class requires changing both
 * strings together.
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
    topLevelClass = MapMenuViewModel.class
)
public final class MapMenuViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This is the fully qualified class name, the same text used as the StringKey in BindsModule
      // below.
      return "com.dalsatix.activities.mapmenu.MapMenuViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalsatix.activities.mapmenu.MapMenuViewModel")
    public abstract ViewModel binds(MapMenuViewModel vm);
  }
}

/*
 * Hilt modules that register SavedListViewModel under its fully qualified class name. BindsModule
 * puts the view model into the view-model map under that key, in the view-model component.
 * KeyModule adds the same string to the key set, in the activity-retained component.
 */
package com.dalsatix.activities.savedLists;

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
    topLevelClass = SavedListViewModel.class
)
public final class SavedListViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalsatix.activities.savedLists.SavedListViewModel")
    public abstract ViewModel binds(SavedListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.activities.savedLists.SavedListViewModel";
    }
  }
}

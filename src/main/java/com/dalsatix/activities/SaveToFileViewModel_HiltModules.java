/*
 * Registers SaveToFileViewModel with Hilt's view model map. BindsModule adds the view model to a
 * map under its class-name key, and KeyModule adds that same key to a set.
 */
package com.dalsatix.activities;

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
    topLevelClass = SaveToFileViewModel.class
)
public final class SaveToFileViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the view model into the map under the string key, so a lookup by that key returns this
     * view model type.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalsatix.activities.SaveToFileViewModel")
    public abstract ViewModel binds(SaveToFileViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above; if the two strings differ, the key in the set no
      // longer matches the map entry.
      return "com.dalsatix.activities.SaveToFileViewModel";
    }
  }
}

/*
 * Registers AddMissingCredentialsViewModel with Hilt's view-model lookup in two halves that share
 * one key string. KeyModule adds the class name to a string set in the activity-retained
 * component. BindsModule puts the view model into a map under that same string in the view-model
 * component. The two strings must match exactly, or the map entry cannot be found from the key
 * set.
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
    topLevelClass = AddMissingCredentialsViewModel.class
)
public final class AddMissingCredentialsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.activities.AddMissingCredentialsViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalsatix.activities.AddMissingCredentialsViewModel")
    public abstract ViewModel binds(AddMissingCredentialsViewModel vm);
  }
}

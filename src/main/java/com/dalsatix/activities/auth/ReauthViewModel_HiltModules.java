/*
 * Registers ReauthViewModel with Hilt's view-model lookup in two halves. KeyModule adds the
 * class's fully qualified name to a key set in the activity-retained component. BindsModule maps
 * that same name to the view model inside the view-model component. Both string literals must stay
 * identical for a lookup by key to find the binding.
 */
package com.dalsatix.activities.auth;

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
    topLevelClass = ReauthViewModel.class
)
public final class ReauthViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.activities.auth.ReauthViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Declares the binding and contains no code. The map entry hands out whatever the graph binds
     * for ReauthViewModel, upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.activities.auth.ReauthViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ReauthViewModel viewModel);
  }
}

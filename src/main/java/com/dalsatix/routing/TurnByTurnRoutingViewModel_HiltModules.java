/*
 * Registers TurnByTurnRoutingViewModel with Hilt's view-model lookup through two modules that must
 * use the same class-name string. BindsModule adds the view model to the ViewModel map in the
 * view-model component, and KeyModule adds the key to the key set in the activity-retained
 * component.
 */
package com.dalsatix.routing;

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
    topLevelClass = TurnByTurnRoutingViewModel.class
)
public final class TurnByTurnRoutingViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.routing.TurnByTurnRoutingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TurnByTurnRoutingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * If this string ever differs from the StringKey above, the view model's key-set entry and map
     * entry no longer point at each other.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.routing.TurnByTurnRoutingViewModel";
    }
  }
}

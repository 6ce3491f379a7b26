/*
 * Registers FeaturesListViewModel with Hilt's view model lookup through two modules keyed by the
 * same class-name string. KeyModule adds the string to a key set in the activity-retained
 * component, and BindsModule puts the view model into a map under that string in the view-model
 * component. A view model is found only when the two strings match.
 */
package com.dalsatix.activities;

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
    topLevelClass = FeaturesListViewModel.class
)
public final class FeaturesListViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The returned string has to equal the StringKey on BindsModule.binds exactly, or the key set
     * and the map no longer line up.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.activities.FeaturesListViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the concrete view model as a ViewModel map entry, so the view model's own binding
     * supplies the instance and no factory code is needed here.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalsatix.activities.FeaturesListViewModel")
    public abstract ViewModel binds(FeaturesListViewModel vm);
  }
}

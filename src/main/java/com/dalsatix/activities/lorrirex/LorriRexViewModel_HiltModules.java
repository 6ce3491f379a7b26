/*
 * Registers LorriRexViewModel with Hilt's view model lookup in two halves that share one string
 * key. KeyModule adds the class name to a key set in the activity-retained component. BindsModule
 * maps the same string to the view model instance inside the ViewModel component.
 */
package com.dalsatix.activities.lorrirex;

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
    topLevelClass = LorriRexViewModel.class
)
public final class LorriRexViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The string must equal the StringKey in BindsModule exactly, or the key-set entry and the
      // map entry no longer refer to the same view model.
      return "com.dalsatix.activities.lorrirex.LorriRexViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Only widens LorriRexViewModel to ViewModel for the map entry; no extra object or code is
     * involved.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.activities.lorrirex.LorriRexViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LorriRexViewModel vm);
  }
}

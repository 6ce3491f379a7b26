/*
 * Registers ActivitiesMenuViewModel with Hilt's view model lookup in two halves. BindsModule,
 * installed in ViewModelComponent, puts the view model into a map keyed by its class name.
 * KeyModule, installed in ActivityRetainedComponent, adds the same name to a key set. Hilt matches
 * the two by that string.
 */
package com.dalsatix.activities.activitiesmenu;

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

@OriginatingElement(topLevelClass = ActivitiesMenuViewModel.class)
public final class ActivitiesMenuViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the concrete view model as a ViewModel map entry, so the map can hold many view model
     * types under one value type.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.activities.activitiesmenu.ActivitiesMenuViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ActivitiesMenuViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds, because this string is the only
      // link between the key set entry and the map entry.
      return "com.dalsatix.activities.activitiesmenu.ActivitiesMenuViewModel";
    }
  }
}

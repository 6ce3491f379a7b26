/*
 * Registers NewMapMenuViewModel with Hilt in two halves. BindsModule puts the view model into the
 * ViewModel map of the ViewModelComponent, and KeyModule adds the same name to the key set of the
 * ActivityRetainedComponent. Both halves use the fully qualified class name as the key, so the two
 * strings must stay identical or a lookup by key finds no binding.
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
    topLevelClass = NewMapMenuViewModel.class
)
public final class NewMapMenuViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalsatix.activities.mapmenu.NewMapMenuViewModel")
    public abstract ViewModel binds(NewMapMenuViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.activities.mapmenu.NewMapMenuViewModel";
    }
  }
}

/*
 * Registers MapViewModel with Hilt's view-model lookup in two halves that share the same
 * LazyClassKey. BindsModule, installed in ViewModelComponent, maps the key to the injected
 * MapViewModel typed as ViewModel. KeyModule, installed in ActivityRetainedComponent, adds that
 * key to the HiltViewModelMap key set.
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
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MapViewModel.class
)
public final class MapViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MapViewModel.class)
    public abstract ViewModel binds(MapViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MapViewModel.class)
    public static boolean provide() {
      // The value is the constant true; the LazyClassKey on the method carries the class identity.
      return true;
    }
  }
}

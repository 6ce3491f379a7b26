/*
 * Registers CleanWebViewViewModel with Hilt's view-model lookup in two parts. BindsModule puts the
 * view model into the ViewModelComponent map under its fully qualified class name. KeyModule adds
 * that same name to the key set in the ActivityRetainedComponent.
 */
package com.dalsatix.dialogs;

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
    topLevelClass = CleanWebViewViewModel.class
)
public final class CleanWebViewViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.dialogs.CleanWebViewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CleanWebViewViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must exactly match the @StringKey on BindsModule.binds, because the key set
      // and the map are matched by this name.
      return "com.dalsatix.dialogs.CleanWebViewViewModel";
    }
  }
}

/*
 * Registers WeatherDetailsViewModel with Hilt's view model lookup through two modules that must
 * use the same key string. KeyModule adds the fully qualified class name to a key set in the
 * activity-retained component. BindsModule maps that same name to the view model instance in the
 * view model component.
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
    topLevelClass = WeatherDetailsViewModel.class
)
public final class WeatherDetailsViewModel_HiltModules {
  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds below exactly, character for character.
      return "com.dalsatix.activities.WeatherDetailsViewModel";
    }
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalsatix.activities.WeatherDetailsViewModel")
    public abstract ViewModel binds(WeatherDetailsViewModel viewModel);
  }
}

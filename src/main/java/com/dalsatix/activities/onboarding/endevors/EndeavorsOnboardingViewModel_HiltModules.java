/*
 * Registers the endeavors-onboarding view model with Hilt in two parts. A module in the view-model
 * component puts the view model into a map under its class-name key. A module in the
 * activity-retained component adds that same key to the set of known view-model keys.
 */
package com.dalsatix.activities.onboarding.endevors;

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
    topLevelClass = EndeavorsOnboardingViewModel.class
)
public final class EndeavorsOnboardingViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the concrete view model as a plain ViewModel entry, keyed by the string below, in the
     * view-model map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel")
    public abstract ViewModel binds(EndeavorsOnboardingViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the map key in BindsModule exactly, since the two modules are linked only by
      // this text.
      return "com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel";
    }
  }
}

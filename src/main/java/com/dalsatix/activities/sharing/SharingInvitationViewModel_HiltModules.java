/*
 * Registers the sharing-invitation view model with Hilt through two modules. BindsModule puts it
 * into the ViewModel map under its fully qualified class name. KeyModule adds that same name to
 * the key set. Both strings must stay identical so that the map entry and the key-set entry match.
 */
package com.dalsatix.activities.sharing;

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
    topLevelClass = SharingInvitationViewModel.class
)
public final class SharingInvitationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.activities.sharing.SharingInvitationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SharingInvitationViewModel viewModel);
  }

  /**
   * This module lives in the activity-retained component, while the map binding above lives in the
   * view-model component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.activities.sharing.SharingInvitationViewModel";
    }
  }
}

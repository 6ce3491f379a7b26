/*
 * Makes the sharing-options view model available through Hilt. BindsModule puts it into the
 * view-model map under its fully qualified class name, and KeyModule adds that same name to the
 * key set. The two strings must stay identical and must match the class's real name.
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
    topLevelClass = SharingOptionsViewModel.class
)
public final class SharingOptionsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.activities.sharing.SharingOptionsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SharingOptionsViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey on the map binding above.
      return "com.dalsatix.activities.sharing.SharingOptionsViewModel";
    }
  }
}

/*
 * Registers SaveAndDownloadViewModel with Hilt's view model lookup through two modules keyed by
 * the same string. BindsModule, in the view model component, maps the class name to the view
 * model. KeyModule, in the activity-retained component, adds that name to the key set.
 */
package com.dalsatix.saveObjectFragments.viewModels;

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
    topLevelClass = SaveAndDownloadViewModel.class
)
public final class SaveAndDownloadViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The StringKey must match KeyModule.provide() below exactly, or the key set and the view
     * model map disagree for this class.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SaveAndDownloadViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The returned string has to stay identical to BindsModule's StringKey, the view model's fully
     * qualified class name.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel";
    }
  }
}

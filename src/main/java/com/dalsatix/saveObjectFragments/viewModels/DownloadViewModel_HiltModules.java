/*
 * Registers DownloadViewModel with Hilt through two modules. BindsModule puts the instance into
 * the ViewModelComponent's map of view models keyed by class. KeyModule puts a true marker under
 * the same class key into the ActivityRetainedComponent's key set. Both keys must name the same
 * class for the two entries to line up.
 */
package com.dalsatix.saveObjectFragments.viewModels;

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
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = DownloadViewModel.class
)
public final class DownloadViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(DownloadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DownloadViewModel downloadViewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(DownloadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a presence marker; the class key carries the meaning.
      return true;
    }
  }
}

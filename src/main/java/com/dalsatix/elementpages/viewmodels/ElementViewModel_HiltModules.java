/*
 * Registers ElementViewModel with Hilt's view model lookup in two parts. KeyModule adds the class
 * name to the key set in the activity-retained component, and BindsModule maps that same name to
 * the ElementViewModel binding in the view model component. The two string literals must stay
 * identical so that the key and the binding refer to each other.
 */
package com.dalsatix.elementpages.viewmodels;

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
    topLevelClass = ElementViewModel.class
)
public final class ElementViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.elementpages.viewmodels.ElementViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalsatix.elementpages.viewmodels.ElementViewModel")
    public abstract ViewModel binds(ElementViewModel vm);
  }
}

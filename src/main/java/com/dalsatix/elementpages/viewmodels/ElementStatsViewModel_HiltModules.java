/*
 * Registers ElementStatsViewModel with Hilt's view model lookup in two halves. KeyModule,
 * installed in the activity-retained component, adds the class name to the set of known view model
 * keys. BindsModule, installed in the view model component, maps the same string to the concrete
 * ElementStatsViewModel as a ViewModel. The two literals must stay identical so that a key in the
 * set resolves to a binding in the map.
 */
package com.dalsatix.elementpages.viewmodels;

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

@OriginatingElement(topLevelClass = ElementStatsViewModel.class)
public final class ElementStatsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey value on BindsModule.binds below.
      return "com.dalsatix.elementpages.viewmodels.ElementStatsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds adds no construction logic; the instance still comes from the view model's own
     * factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.elementpages.viewmodels.ElementStatsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ElementStatsViewModel vm);
  }
}

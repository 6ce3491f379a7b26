/*
 * Registers PurchaseSubscriptionViewModel with the Hilt ViewModel machinery through two modules.
 * BindsModule puts the ViewModel into a ViewModel map inside the ViewModel component, keyed by its
 * fully qualified class name. KeyModule adds the same name to a key set in the activity-retained
 * component. Both strings must change together if the class is renamed or moved.
 */
package com.dalsatix.paywall;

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
    topLevelClass = PurchaseSubscriptionViewModel.class
)
public final class PurchaseSubscriptionViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.dalsatix.paywall.PurchaseSubscriptionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PurchaseSubscriptionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey above character for character.
      return "com.dalsatix.paywall.PurchaseSubscriptionViewModel";
    }
  }
}

/*
 * Registers AccountOnboardingViewModel with Hilt's view model lookup, keyed by its fully qualified
 * class name as a string.
 */
package com.dalsatix.activities.onboarding.account;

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
    topLevelClass = AccountOnboardingViewModel.class
)
public final class AccountOnboardingViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Adds the key to the set of view model keys in the activity-retained component. The string
     * must match the StringKey used in BindsModule.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the view model into the ViewModel map of the view model component under the same key,
     * so a lookup by that name yields this class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel")
    public abstract ViewModel binds(AccountOnboardingViewModel viewModel);
  }
}

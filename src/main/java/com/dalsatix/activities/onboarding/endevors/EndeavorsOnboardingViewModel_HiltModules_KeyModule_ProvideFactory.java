/*
 * Supplies the view model's key string from KeyModule as a factory. Both get and the static
 * provide return the module's value after a non-null check.
 */
package com.dalsatix.activities.onboarding.endevors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EndeavorsOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EndeavorsOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The factory holds no state, so one instance serves every create call. The nested holder
    // creates that instance on its first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EndeavorsOnboardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final EndeavorsOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndeavorsOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

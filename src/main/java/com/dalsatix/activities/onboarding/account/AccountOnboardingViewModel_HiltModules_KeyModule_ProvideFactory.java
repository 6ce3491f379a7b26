/*
 * Supplies the view model's key string as a Factory by delegating to KeyModule.provide.
 */
package com.dalsatix.activities.onboarding.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SingletonFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a shared instance held by SingletonFactoryHolder rather than building a new factory
    // on each call. This factory has no fields, so one instance can serve every caller.
    return SingletonFactoryHolder.accountOnboardingKeyProvideFactory;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, because a provides method may not yield null here.
    return Preconditions.checkNotNullFromProvides(AccountOnboardingViewModel_HiltModules.KeyModule.provide());
  }
}

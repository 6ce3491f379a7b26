/*
 * Gives Dagger the sharing-options view model's key string. get delegates to provide, which calls
 * KeyModule.provide and throws if that returned null.
 */
package com.dalsatix.activities.sharing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SharingFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SharingOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharingOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance returned here comes from SharingFactoryHolder.factory and is not built in this
    // class.
    return SharingFactoryHolder.factory;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SharingOptionsViewModel_HiltModules.KeyModule.provide());
  }
}

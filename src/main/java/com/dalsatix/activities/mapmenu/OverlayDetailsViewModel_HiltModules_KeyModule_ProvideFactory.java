/*
 * Exposes OverlayDetailsViewModel_HiltModules.KeyModule.provide() as a Factory of String. Both
 * get() and the static provide() return the module's key after checkNotNullFromProvides, which
 * throws on a null result.
 */
package com.dalsatix.activities.mapmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverlayDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns the single stateless instance kept in InstanceHolder, which is created when that
  // nested class is first used.
  public static OverlayDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OverlayDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final OverlayDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverlayDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

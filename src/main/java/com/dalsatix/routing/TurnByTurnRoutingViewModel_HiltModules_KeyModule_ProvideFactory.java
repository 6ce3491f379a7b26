/*
 * Exposes KeyModule's key string as a Factory: get and provide both return it after a non-null
 * check that throws if KeyModule.provide ever returns null.
 */
package com.dalsatix.routing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.TurnByTurnRoutingViewModelKeyHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TurnByTurnRoutingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns the shared instance held by TurnByTurnRoutingViewModelKeyHolder; the factory has no
  // state, so one object serves every caller.
  public static TurnByTurnRoutingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return TurnByTurnRoutingViewModelKeyHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TurnByTurnRoutingViewModel_HiltModules.KeyModule.provide());
  }
}

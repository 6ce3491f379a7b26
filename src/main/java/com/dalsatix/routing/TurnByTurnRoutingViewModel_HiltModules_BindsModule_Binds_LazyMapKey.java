package com.dalsatix.routing;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/** Preserve the input class name for Hilt */
@DaggerGenerated
@IdentifierNameString
public final class TurnByTurnRoutingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay the exact qualified name of TurnByTurnRoutingViewModel, or lookups by this key miss.
   */
  public static String lazyClassKeyName = "com.dalsatix.routing.TurnByTurnRoutingViewModel";
}

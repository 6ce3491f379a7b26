package com.dalsatix.routing;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/** Preserve the input class name for Hilt */
@DaggerGenerated
@IdentifierNameString
public final class TurnByTurnRoutingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the Binds key string so the key set and the binding agree.
   */
  public static String lazyClassKeyName = "com.dalsatix.routing.TurnByTurnRoutingViewModel";
}

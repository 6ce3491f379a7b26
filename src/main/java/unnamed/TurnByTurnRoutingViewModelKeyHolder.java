/*
 * Holds one shared TurnByTurnRoutingViewModel Hilt key-module provide factory, created when this
 * class loads.
 */
package unnamed;

import com.dalsatix.routing.TurnByTurnRoutingViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class TurnByTurnRoutingViewModelKeyHolder {
  public static final TurnByTurnRoutingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TurnByTurnRoutingViewModel_HiltModules_KeyModule_ProvideFactory();
}

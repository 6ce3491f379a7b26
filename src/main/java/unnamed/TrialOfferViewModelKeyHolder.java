/*
 * Holds one shared TrialOfferViewModel Hilt key-module provide factory, created when this class
 * loads.
 */
package unnamed;

import com.dalsatix.activities.TrialOfferViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class TrialOfferViewModelKeyHolder {
  public static final TrialOfferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrialOfferViewModel_HiltModules_KeyModule_ProvideFactory();
}

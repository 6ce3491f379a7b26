/*
 * Holds one shared, eagerly created instance of the Hilt key-module provide factory for the
 * LorriRex view model.
 */
package unnamed;

import com.dalsatix.activities.lorrirex.LorriRexViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class LorriRexProviders {
    public static final LorriRexViewModel_HiltModules_KeyModule_ProvideFactory factory = new LorriRexViewModel_HiltModules_KeyModule_ProvideFactory();
}

/*
 * Holds one shared instance of the Hilt key-module provide factory, created once when the class is
 * initialised.
 */
package unnamed;

import com.dalsatix.dialogs.CleanWebViewViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class CleanWebViewModelFactoryHolder {
    public static final CleanWebViewViewModel_HiltModules_KeyModule_ProvideFactory factory =
            new CleanWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
}

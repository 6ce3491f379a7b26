/*
 * Holds one shared instance of the Hilt key-module provide factory for the features list view
 * model.
 */
package unnamed;

import com.dalsatix.activities.FeaturesListViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class FeaturesListModuleHolder {
    public static final FeaturesListViewModel_HiltModules_KeyModule_ProvideFactory factory = new FeaturesListViewModel_HiltModules_KeyModule_ProvideFactory();
}

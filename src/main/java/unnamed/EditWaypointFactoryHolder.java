/*
 * Holds one EditWaypointViewModel Hilt key-module factory, created when the class initializes and
 * shared statically.
 */
package unnamed;

import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class EditWaypointFactoryHolder {
    public static final EditWaypointViewModel_HiltModules_KeyModule_ProvideFactory factory = new EditWaypointViewModel_HiltModules_KeyModule_ProvideFactory();
}

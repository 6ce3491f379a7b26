/*
 * Holds one shared Hilt key-module factory for the sharing options view model, created when the
 * class initializes.
 */
package unnamed;

import com.dalsatix.activities.sharing.SharingOptionsViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SharingFactoryHolder { public static final SharingOptionsViewModel_HiltModules_KeyModule_ProvideFactory factory = new SharingOptionsViewModel_HiltModules_KeyModule_ProvideFactory(); }

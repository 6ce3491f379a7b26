/*
 * Holds one shared instance of the Hilt key-module provide factory for the support view model,
 * created at class initialisation.
 */
package unnamed;

import com.dalsatix.settings.ContactSupportViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ContactSupportModelFactoryHolder {
    public static final ContactSupportViewModel_HiltModules_KeyModule_ProvideFactory factory =
            new ContactSupportViewModel_HiltModules_KeyModule_ProvideFactory();
}

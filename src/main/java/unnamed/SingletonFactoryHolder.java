/*
 * Holds a single account-onboarding key provide factory in a static field for shared use.
 */
package unnamed;

import com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SingletonFactoryHolder {
    /**
     * Built once at class initialization, so every read returns this same instance.
     */
    public static final AccountOnboardingViewModel_HiltModules_KeyModule_ProvideFactory accountOnboardingKeyProvideFactory =
            new AccountOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
}

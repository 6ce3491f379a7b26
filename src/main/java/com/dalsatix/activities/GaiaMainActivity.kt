/*
 * Decides at startup whether to leave the main activity for onboarding, which happens only when
 * there is no account, no login is under way, and internet is available.
 */
package com.dalsatix.activities

import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.util.Connectivity

class GaiaMainActivity : MainActivity() {
    override fun navigateToFirstActivity(): Boolean {
        return if (accountController.hasCredentials || accountController.isLoginInProgress) {
            false
        } else if (Connectivity.internetAvailable(this)) {
            startActivity(OnboardingActivity.createStartIntent(this, true, false))
            // Finishing here keeps this activity out of the back stack behind onboarding.
            finish()
            true
        } else {
            logger.info("No account, but not showing onboarding because no internet")
            false
        }
    }
}

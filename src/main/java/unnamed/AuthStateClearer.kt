/*
 * Replaces the controller's auth state with a fresh empty AuthState, saves it to settings, then
 * drops both pending job references.
 */
package unnamed

import com.dalsatix.auth.AppAuthController
import net.openid.appauth.AuthState

class AuthStateClearer(private val controller: AppAuthController) {
    fun clear() {
        controller.logger.info("Clearing auth state")
        controller.authState = AuthState()
        controller.saveAuthStateToSettings()
        controller.chromeTabWarmUpJob = null
        controller.authRequestJob = null
    }
}

/*
 * Handles the result of a token request: a non-null token is stored on the controller and triggers
 * a profile update, while null posts a login status with 0.
 */
package unnamed

import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.LoginStatus

class AccountTokenCallback(val controller: AccountController) : Function1<String?, Unit> {

    override fun invoke(token: String?) {
        if (token != null) {
            controller.oauthToken = token
            controller.updateUserProfile()
        } else {
            controller.mutableLoginStatus.postValue(LoginStatus(controller.email, 0))
        }
        // Runs on both paths, so the flag is cleared whether or not a token arrived.
        controller.loginInProgress = false
    }
}

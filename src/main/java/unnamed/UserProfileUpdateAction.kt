/*
 * Completion handler for a user profile fetch. On success it applies first-login settings,
 * publishes a status with the user's email and code 0, updates the user identity, and sends login
 * analytics when an authentication was given. It then launches the callback through
 * CallbackInvokerCoroutine on the app main scope. On failure it logs an error, publishes a status
 * with no email and the loginType given at construction, and launches CallbackSuspendLambda
 * instead.
 */
package unnamed

import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.LoginStatus
import com.dalsatix.subscription.User
import com.dalsatix.util.ItlyReauthTrigger
import kotlinx.coroutines.launch
import ly.iterative.itly.CreateAccount
import ly.iterative.itly.LogIn

class UserProfileUpdateAction(
    val accountController: AccountController,
    val loginType: Int,
    val userInfo: User,
    val v3LoginAuth: LogIn.Authentication?,
    val mobileCreateAccountType: CreateAccount.Authentication?,
    val mobileLogInContext: LogIn.Context?,
    val mobileCreateAccountContext: CreateAccount.Context?,
    val reauthTrigger: ItlyReauthTrigger?,
    val callback: ((Boolean) -> Unit)?
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            val logger = AccountController.logger
            logger.info("Updated user info from v3 endpoint in updateUserProfile.")
            if (accountController.isNewUser) {
                // New users have the privacy policy acknowledgement time set to now.
                accountController.settingsController.setPrivacyPolicyAcknowledgementMs(System.currentTimeMillis())
                val defaultMapPacksSettingOn = accountController.mapPacksFeature.get().defaultMapPacksSettingOn
                logger.info("Map packs set for new user, defaulted to map packs enabled? " + defaultMapPacksSettingOn)
                if (defaultMapPacksSettingOn) {
                    // The defaulted-on marker means map packs are switched on at most once, so a
                    // later user choice for KEY_MAP_PACKS is not overwritten by another new-user
                    // login.
                    if (!accountController.settingsController.sharedPreferences.contains(accountController.settingsKeys.KEY_MAP_PACKS_DEFAULTED_ON)) {
                        accountController.settingsController.putBoolean(accountController.settingsKeys.KEY_MAP_PACKS_DEFAULTED_ON, true)
                        accountController.settingsController.putBoolean(accountController.settingsKeys.KEY_MAP_PACKS, true)
                    }
                }
            }
            // postValue hands the status to LiveData observers on the main thread, so this handler
            // need not run there.
            accountController.mutableLoginStatus.postValue(LoginStatus(userInfo.email, 0))
            accountController.updateUserIdentity(userInfo.email, userInfo.gaiaId, userInfo.rivtId)
            // Analytics are sent only when a login or create-account authentication exists; the
            // contexts and reauthTrigger may still be null.
            if (v3LoginAuth != null || mobileCreateAccountType != null) {
                accountController.sendLoginAnalytics(v3LoginAuth, mobileLogInContext, mobileCreateAccountType, mobileCreateAccountContext, reauthTrigger)
            }
            // The callback is launched last, after status, identity and analytics are handled.
            accountController.appMainCoroutineScope.launch(block = CallbackInvokerCoroutine(callback))
        } else {
            AccountController.logger.error("Unable to fetch user info from v3 endpoint.")
            accountController.mutableLoginStatus.postValue(LoginStatus(null, loginType))
            accountController.appMainCoroutineScope.launch(block = CallbackSuspendLambda(callback))
        }
    }
}

package unnamed

import com.dalsatix.util.ItlyReauthTrigger
import ly.iterative.itly.CreateAccount
import ly.iterative.itly.Itly
import ly.iterative.itly.LogIn

/**
 * The tracking plan's event for a finished sign-in: CreateAccount for a new user, else LogIn. Each
 * is sent only when its method is known.
 */
class LoginAnalyticsEvent(
    val isNewUser: Boolean,
    val registerMethod: CreateAccount.Authentication?,
    val loginMethod: LogIn.Authentication?,
    val createAccountContext: CreateAccount.Context?,
    val reauthTrigger: ItlyReauthTrigger?,
    val loginContext: LogIn.Context?,
) : Runnable {
    override fun run() {
        if (isNewUser) {
            registerMethod?.let {
                Itly.createAccount(it, createAccountContext, reauthTrigger = reauthTrigger?.forCreateAccount())
            }
        } else {
            loginMethod?.let { Itly.logIn(it, loginContext, reauthTrigger = reauthTrigger?.forLogIn()) }
        }
    }
}

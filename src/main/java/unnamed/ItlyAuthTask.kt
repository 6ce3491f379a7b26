/*
 * Sends one analytics auth event when run: an account-creation call or a log-in call, chosen by
 * the flag, each with its matching authentication, context and optional reauth trigger.
 */
package unnamed

import com.dalsatix.util.ItlyReauthTrigger
import ly.iterative.itly.CreateAccount
import ly.iterative.itly.Itly
import ly.iterative.itly.LogIn

class ItlyAuthTask(
    private val isCreateAccount: Boolean,
    private val createAuthentication: CreateAccount.Authentication?,
    private val logInAuthentication: LogIn.Authentication?,
    private val createContext: CreateAccount.Context,
    private val reauthTrigger: ItlyReauthTrigger?,
    private val logInContext: LogIn.Context,
) : Runnable {

    override fun run() {
        if (isCreateAccount) {
            // A null authentication for the chosen branch means nothing is sent; the other
            // branch's authentication and context are never used.
            createAuthentication?.run {
                Itly.createAccount(
                    authentication = this,
                    context = createContext,
                    reauthTrigger = reauthTrigger?.forCreateAccount(),
                )
            }
        } else {
            logInAuthentication?.run {
                Itly.logIn(
                    authentication = this,
                    context = logInContext,
                    reauthTrigger = reauthTrigger?.forLogIn(),
                )
            }
        }
    }
}

/*
 * Builds the intent that opens AuthActivity in reauth mode, which the sign-in branch of
 * ReauthClickHandler wraps in a pending intent. Each nullable enum travels as its ordinal or as
 * null, so whoever reads these extras must map them back with the same enum order.
 */
package app.auth

import android.content.Context
import android.content.Intent
import com.dalsatix.util.ItlyReauthTrigger
import com.amplitude.ampli.CreateAccount
import com.amplitude.ampli.LogIn
import com.dalsatix.activities.auth.AuthActivity

object AuthIntents {
    /**
     * Creates an intent that starts [AuthActivity] in reauth mode.
     */
    fun createReauthIntent(
        context: Context,
        reauthBypassOption: ReauthBypassOption?,
        reauthTrigger: ItlyReauthTrigger?,
        loginContext: LogIn.Context?,
        createAccountContext: CreateAccount.Context?,
    ): Intent {
        return Intent(context, AuthActivity::class.java).apply {
            // Snooze and cancel keep the existing task; any other option starts a fresh one.
            if (reauthBypassOption != ReauthBypassOption.SNOOZE &&
                reauthBypassOption != ReauthBypassOption.CANCEL) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            putExtra("reauthStart", true)
            // A null option gives a null extra and also passes both checks above, so it starts a
            // fresh task.
            putExtra("reauthBypassOption", reauthBypassOption?.ordinal)
            putExtra("reauthTrigger", reauthTrigger?.ordinal)
            putExtra("loginContext", loginContext?.ordinal)
            putExtra("createAccountContext", createAccountContext?.ordinal)
        }
    }
}

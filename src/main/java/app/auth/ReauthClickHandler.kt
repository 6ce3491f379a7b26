/*
 * Handles the reauth screen's buttons, with each instance bound to one action by actionId. The
 * actions are 0 sign in again, 1 cancel, 2 expand more options, 3 log out, 4 snooze, and any other
 * value contact support. Every branch except 2 first sends an analytics event carrying the
 * fragment's reauth trigger. Sign-in builds two pending intents to AuthActivity: one flagged
 * reauthFinish, and one from AuthIntents flagged reauthStart. Both go to the auth controller.
 */
package app.auth

import com.dalsatix.settings.ContactSupportPreferenceDialog
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.util3.AmpliEventSource
import com.amplitude.ampli.CreateAccount
import com.amplitude.ampli.LogIn
import com.amplitude.ampli.TapReauthCancel
import com.amplitude.ampli.TapReauthContactSupport
import com.amplitude.ampli.TapReauthLogin
import com.amplitude.ampli.TapReauthLogout
import com.amplitude.ampli.TapReauthSnooze
import com.amplitude.ampli.ampli
import com.dalsatix.activities.auth.AuthActivity
import com.dalsatix.activities.auth.ReauthFragment

class ReauthClickHandler(
    private val fragment: ReauthFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Maps the trigger through its string form. valueOf throws
                // IllegalArgumentException if the event enum has no constant of that name, and a
                // null trigger sends null.
                ampli.tapReauthLogin(fragment.reauthTrigger?.let { TapReauthLogin.ReauthTrigger.valueOf(it.toString()) })
                val context = fragment.context
                if (context == null) {
                    fragment.logger.error("Attempted to handleLogin without a valid context")
                } else {
                    // From API 31 a pending intent must declare its mutability. Older versions
                    // take 0 and keep the default.
                    val mutabilityFlag: Int =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
                    // FLAG_ONE_SHOT lets each pending intent be sent only once.
                    val flags =
                        PendingIntent.FLAG_ONE_SHOT or mutabilityFlag
                    // A null bypass option becomes NONE, so this intent carries NONE's ordinal,
                    // never null. That also sends it down the fresh-task branch below.
                    val snoozeOrDefault = fragment.bypassOption ?: ReauthBypassOption.NONE
                    val reauthTrigger = fragment.reauthTrigger
                    val loginContext = LogIn.Context.REAUTH
                    val createAccountContext = CreateAccount.Context.REAUTH
                    val mainActivityIntent = Intent(context, AuthActivity::class.java)
                    // Repeats the task-flag rule of AuthIntents.createReauthIntent for the finish
                    // intent.
                    if (snoozeOrDefault != ReauthBypassOption.SNOOZE && snoozeOrDefault != ReauthBypassOption.CANCEL) {
                        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    mainActivityIntent.putExtra("reauthFinish", true)
                    mainActivityIntent.putExtra("reauthBypassOption", snoozeOrDefault.ordinal)
                    mainActivityIntent.putExtra("reauthTrigger", reauthTrigger?.ordinal)
                    mainActivityIntent.putExtra("loginContext", loginContext.ordinal)
                    mainActivityIntent.putExtra("createAccountContext", createAccountContext.ordinal)
                    // Request codes 0 and 1 keep the two pending intents apart. Both target
                    // AuthActivity, and matching ignores extras, so equal codes would reuse the
                    // same pending intent.
                    val mainActivityPendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        mainActivityIntent,
                        flags
                    )
                    val reauthIntent = AuthIntents.createReauthIntent(
                        context,
                        snoozeOrDefault,
                        reauthTrigger,
                        loginContext,
                        createAccountContext
                    )
                    val reauthPendingIntent = PendingIntent.getActivity(
                        context,
                        1,
                        reauthIntent,
                        flags
                    )
                    // Both pending intents go to the auth controller's sign-in, and the click
                    // returns without waiting.
                    fragment.appAuthController.startLogin(context, mainActivityPendingIntent, reauthPendingIntent)
                }
                return
            }

            1 -> {
                ampli.tapReauthCancel(fragment.reauthTrigger?.let { TapReauthCancel.ReauthTrigger.valueOf(it.toString()) })
                // The activity is null once the fragment is detached; the screen then stays as it
                // is.
                val activity = fragment.activity
                if (activity != null) {
                    activity.finish()
                }
                return
            }

            2 -> {
                fragment.viewModel.moreOptionsExpanded
                    .postValue(true)
                return
            }

            3 -> {
                ampli.tapReauthLogout(fragment.reauthTrigger?.let { TapReauthLogout.ReauthTrigger.valueOf(it.toString()) })
                // No logout starts here; this branch only shows the warning dialog.
                fragment.logoutAlertDialog.showWarning()
                return
            }

            4 -> {
                ampli.tapReauthSnooze(fragment.reauthTrigger?.let { TapReauthSnooze.ReauthTrigger.valueOf(it.toString()) })
                // Records the snooze window, then closes the screen on the main dispatcher, as
                // cancel does.
                fragment.viewModel.startSnooze { fragment.activity?.finish() }
                return
            }

            else -> {
                ampli.tapReauthContactSupport(fragment.reauthTrigger?.let { TapReauthContactSupport.ReauthTrigger.valueOf(it.toString()) })
                val dialog = ContactSupportPreferenceDialog()
                val arguments = Bundle()
                val eventSource = AmpliEventSource.DISAMBIGUATION_DRAWER
                arguments.putInt("eventSourceKey", 14)
                dialog.setArguments(arguments)
                // Shown on the parent fragment manager, under the dialog class's canonical name as
                // its tag.
                dialog.show(fragment.getParentFragmentManager(), ContactSupportPreferenceDialog::class.java.canonicalName)
                return
            }
        }
    }
}

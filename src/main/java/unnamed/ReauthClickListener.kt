/*
 * Dispatches reauth-screen clicks by kind: 0 starts login, 1 finishes the activity, 2 expands more
 * options, 3 shows the logout warning, 4 starts a snooze, and any other value opens the
 * contact-support dialog. Every branch except 2 first tracks an analytics event through
 * ReauthEventTracker. Login wraps a finish intent and a start intent as pending intents and passes
 * both to showLogin on the activity I/O scope.
 */
package unnamed

import android.app.PendingIntent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.dalsatix.activities.auth.AuthActivity
import com.dalsatix.activities.auth.ReauthFragment
import com.dalsatix.settings.ContactSupportPreferenceDialog
import com.dalsatix.util.ItlyEventSource
import kotlinx.coroutines.launch
import ly.iterative.itly.CreateAccount
import ly.iterative.itly.LogIn

/** Click handler for the reauth screen; [kind] selects which button it serves. */
class ReauthClickListener(
    val fragment: ReauthFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.analyticsController.track(ReauthEventTracker(fragment, 2))
                fragment.context?.let { context ->
                    var pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT
                    // Android 12 (S) and later require an explicit mutability flag, so
                    // FLAG_MUTABLE is added there; older versions use FLAG_ONE_SHOT alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntentFlags = pendingIntentFlags.or(PendingIntent.FLAG_MUTABLE)
                    }

                    // Both pending intents use request code 0 and the same bypass option (NONE
                    // when unset), trigger and REAUTH contexts; they differ only in finish versus
                    // start intent.
                    val finishIntent = PendingIntent.getActivity(
                        context,
                        0,
                        AuthActivity.Companion.createReauthFinishIntent(
                            context,
                            fragment.bypassOption ?: ReauthFragment.BypassOption.NONE,
                            fragment.reauthTrigger,
                            LogIn.Context.REAUTH,
                            CreateAccount.Context.REAUTH
                        ),
                        pendingIntentFlags
                    )
                    val canceledIntent = PendingIntent.getActivity(
                        context,
                        0,
                        AuthActivity.Companion.createReauthStartIntent(
                            context,
                            fragment.bypassOption ?: ReauthFragment.BypassOption.NONE,
                            fragment.reauthTrigger,
                            LogIn.Context.REAUTH,
                            CreateAccount.Context.REAUTH
                        ),
                        pendingIntentFlags
                    )

                    // Launched on the activity I/O scope, so onClick returns without waiting for
                    // showLogin.
                    fragment.activityIoCoroutineScope.launch {
                        fragment.auth.showLogin(finishIntent, canceledIntent)
                    }
                } ?: run {
                    // Without a context no intents can be built, so after the analytics event the
                    // click only logs.
                    fragment.log.error("Attempted to handleLogin without a valid context")
                }
            }
            1 -> {
                fragment.analyticsController.track(ReauthEventTracker(fragment, 3))
                fragment.activity?.finish()
            }
            2 -> {
                // postValue delivers true to observers on a later main-thread pass, not within
                // this click.
                fragment.reauthViewModel.moreOptionsExpanded.postValue(true)
            }
            3 -> {
                fragment.analyticsController.track(ReauthEventTracker(fragment, 1))
                fragment.logoutAlertDialog.showWarning()
            }
            4 -> {
                fragment.analyticsController.track(ReauthEventTracker(fragment, 5))
                fragment.reauthViewModel.startSnooze(SnoozeResultCallback(fragment, 17))
            }
            else -> {
                fragment.analyticsController.track(ReauthEventTracker(fragment, 4))
                val dialog = ContactSupportPreferenceDialog()
                val args = Bundle()
                // The event source is passed as the enum's ordinal under eventSourceKey, so the
                // argument holds an Int rather than the enum.
                args.putInt("eventSourceKey", ItlyEventSource.REAUTH.ordinal)
                dialog.arguments = args
                // The dialog's canonical class name serves as the fragment tag.
                dialog.show(fragment.parentFragmentManager, ContactSupportPreferenceDialog::class.java.canonicalName)
            }
        }
    }
}

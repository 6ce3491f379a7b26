/*
 * Sends one reauth analytics event through Itly, passing the fragment's reauth trigger converted
 * for that event.
 */
package unnamed

import com.dalsatix.activities.auth.ReauthFragment
import ly.iterative.itly.Itly

/** Sends the reauth analytics event selected by [action]. */
class ReauthTriggerRunner(
    private val fragment: ReauthFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        // A null trigger does not stop the event; it is still sent, with null as its argument.
        val reauthTrigger = fragment.reauthTrigger
        // Values above 4, and negative ones, send snooze.
        when (action) {
            0 -> Itly.viewReauth(reauthTrigger?.forViewReauth())
            1 -> Itly.tapReauthLogout(reauthTrigger?.forTapReauthLogout())
            2 -> Itly.tapReauthLogin(reauthTrigger?.forTapReauthLogin())
            3 -> Itly.tapReauthCancel(reauthTrigger?.forTapReauthCancel())
            4 -> Itly.tapReauthContactSupport(reauthTrigger?.forTapReauthContactSupport())
            else -> Itly.tapReauthSnooze(reauthTrigger?.forTapReauthSnooze())
        }
    }
}

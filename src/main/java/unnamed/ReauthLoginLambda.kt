/*
 * Starts the fragment's AppAuth login from a coroutine with the completion and cancellation
 * intents. requireContext throws if the fragment is detached.
 */
package unnamed

import android.app.PendingIntent
import com.dalsatix.activities.auth.ReauthFragment

class ReauthLoginLambda(
    private val fragment: ReauthFragment,
    private val completedIntent: PendingIntent,
    private val canceledIntent: PendingIntent
) {
    suspend operator fun invoke() {
        fragment.appAuthController.startLogin(fragment.requireContext(), completedIntent, canceledIntent)
    }
}

package unnamed

import android.app.PendingIntent
import com.dalsatix.activities.auth.ReauthFragment

class ReauthLoginLambda(
    private val fragment: ReauthFragment,
    private val completedIntent: PendingIntent,
    private val canceledIntent: PendingIntent
) {
    /**
     * appAuthController is read when this runs, and the intents go in completed, canceled order.
     */
    suspend operator fun invoke() {
        val controller = fragment.appAuthController
        val completed = completedIntent
        val canceled = canceledIntent
        controller.startLogin(fragment.requireContext(), completed, canceled)
    }
}

/*
 * Logs that user data, including OAuth tokens, is being cleared, then logs out through the
 * fragment's account controller.
 */
package unnamed

import com.dalsatix.activities.auth.LoggingOutFragment

internal class LoggingOutLogoutTask(
    private val fragment: LoggingOutFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.logger.info("Clearing user data, including oauth tokens")
        fragment.accountController.logout()
    }
}

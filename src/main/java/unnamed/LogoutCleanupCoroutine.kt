/*
 * Runs both logout cleanup tasks concurrently in the given scope and waits for both. It then logs
 * and, if the fragment still has an activity, launches onboarding on the main dispatcher. If
 * either task fails, awaitAll throws and neither step runs.
 */
package unnamed

import com.dalsatix.activities.auth.LoggingOutFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class LogoutCleanupCoroutine(
    private val fragment: LoggingOutFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val task1 = scope.async(block = ClearAppDataTask(fragment))
        val task2 = scope.async(block = LoggingOutLogoutTask(fragment))
        awaitAll(task1, task2)
        fragment.log.info("User data cleared")
        val activity = fragment.activity
        if (activity != null) {
            withContext(fragment.mainDispatcher, OnboardingLaunchCoroutine(activity))
        }
    }
}

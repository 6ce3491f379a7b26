/*
 * Stores and reports the moment the privacy policy was acknowledged, sending it to the user
 * endpoint. When kind is 0, target is cast to PrivacyPolicyFragment. The timestamp is saved to
 * settings, the request runs on the repository's IO dispatcher, and a follow-up SuspendTask is
 * launched. Any other kind casts target to UserFetcher and returns the request's Boolean result.
 */
package app.auth

import app.tasks.SuspendTask
import app.user3.UserFetcher
import app.util3.DateFormats
import app.util3.MultiTypeHandler
import app.utils.BundleUtils
import com.dalsatix.activities.auth.PrivacyPolicyFragment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivacyPolicyAckJob(
    private val target: Any,
    private val timestamp: Long,
    private val kind: Int
) {
    private suspend fun sendAck(target: UserFetcher, timestamp: Long): Boolean {
        // Turns the callback-style request into a suspending call: MultiTypeHandler is handed this
        // deferred, and await suspends until something completes it.
        val deferred = CompletableDeferred<Boolean>()
        val details = target.objectMapper.createObjectNode()
        // The body is a one-field JSON object whose time is formatted by
        // DateFormats.formatXmlTime.
        details.put(
            "privacy_policy_acknowledged_at",
            DateFormats.formatXmlTime(timestamp)
        )
        target.httpUtils.sendRequest(
            BundleUtils.apiUrl("api/v3/user/"),
            details.toString(),
            MultiTypeHandler(
                20,
                target,
                deferred,
                false
            )
        )
        return deferred.await()
    }

    suspend operator fun invoke(): Any {
        if (kind == 0) {
            val fragment = target as PrivacyPolicyFragment
            fragment.settingsController.putLong(
                timestamp,
                fragment.settingsKeys.privacyPolicyAckKey
            )
            val userNetworkRepository = fragment.userNetworkRepository
            withContext(userNetworkRepository.ioDispatcher) {
                sendAck(userNetworkRepository, timestamp)
            }
            // Starts only after the acknowledgement request has returned. Its result is discarded,
            // and this branch returns Unit.
            fragment.activityMainCoroutineScope.launch {
                SuspendTask(fragment, null, 8)()
            }
            return Unit
        }
        // Throws ClassCastException when target is not a UserFetcher.
        return sendAck(target as UserFetcher, timestamp)
    }
}

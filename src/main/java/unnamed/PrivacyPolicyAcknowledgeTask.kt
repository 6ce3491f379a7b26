/*
 * Stores the privacy policy acknowledgement time in local settings before sending it through the
 * user repository. When the repository calls back, a follow-up step is launched on the activity's
 * main coroutine scope.
 */
package unnamed

import com.dalsatix.activities.auth.PrivacyPolicyFragment
import kotlinx.coroutines.launch

class PrivacyPolicyAcknowledgeTask(private val fragment: PrivacyPolicyFragment, private val acknowledgementMs: Long) {
    suspend fun run() {
        fragment.settingsController.putLong(fragment.settingsKeys.KEY_PRIVACY_POLICY_ACKNOWLEDGEMENT_TIMESTAMP, acknowledgementMs)
        fragment.userNetworkRepository.savePrivacyPolicyAcknowledgement(acknowledgementMs) { _ ->
            // The follow-up runs on the activity's main scope whatever the save's outcome.
            fragment.activityMainCoroutineScope.launch(block = PrivacyPolicyLaunchLambda(fragment))
        }
    }
}

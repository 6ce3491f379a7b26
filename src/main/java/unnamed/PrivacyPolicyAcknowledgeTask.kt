package unnamed

import com.dalsatix.activities.auth.PrivacyPolicyFragment

class PrivacyPolicyAcknowledgeTask(private val fragment: PrivacyPolicyFragment, private val acknowledgementMs: Long) {
    suspend fun run() {
        // The local value is written before the network save, whatever that save's outcome.
        fragment.settingsController.putLong(fragment.settingsKeys.privacyPolicyAcknowledgementMs, acknowledgementMs)
        fragment.userNetworkRepository.savePrivacyPolicyAcknowledgement(acknowledgementMs, CallbackLambda(fragment, 8))
    }
}

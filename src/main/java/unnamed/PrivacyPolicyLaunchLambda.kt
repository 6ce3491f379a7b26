package unnamed

import androidx.navigation.fragment.findNavController
import com.dalsatix.activities.auth.PrivacyPolicyFragment
import com.dalsatix.activities.auth.PrivacyPolicyFragmentDirections
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the activity's main scope once the acknowledgement is saved: the auth flow goes on to
 * the feed features screen, the one destination PrivacyPolicyFragmentDirections gives it.
 */
class PrivacyPolicyLaunchLambda(private val fragment: PrivacyPolicyFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.findNavController().navigate(PrivacyPolicyFragmentDirections.navigateToFeedFeatures())
    }
}

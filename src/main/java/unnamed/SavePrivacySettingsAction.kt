/*
 * Coroutine body that saves the chosen default privacy access level through the view model's user
 * network repository, with a MultiActionLambda built from code 1, that level and the optional
 * caller callback as the completion callback.
 */
package unnamed

import com.dalsatix.activities.privacy.PreferencePrivacyViewModel
import com.dalsatix.locations.PrivacyAccessLevel
import kotlinx.coroutines.CoroutineScope

class SavePrivacySettingsAction(
    private val viewModel: PreferencePrivacyViewModel,
    private val privacyAccessLevel: PrivacyAccessLevel,
    private val callback: ((Any?) -> Unit?)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first parameter keeps its default value
        viewModel.userNetworkRepository.savePrivacySettings(
            defaultPrivacyAccessLevel = privacyAccessLevel,
            callback = MultiActionLambda(viewModel, 1, privacyAccessLevel, callback)
        )
    }
}

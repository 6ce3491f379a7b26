package unnamed

import com.dalsatix.activities.privacy.PreferencePrivacyViewModel
import kotlinx.coroutines.withContext

class PrivateProfileFetcher(private val viewModel: PreferencePrivacyViewModel,
                            private val callback: (Boolean) -> Unit) {

    /**
     * The callback always runs on the view model's main dispatcher, whatever context fetch() is
     * called from.
     */
    suspend fun fetch() {
        // Read on the calling context, deliver on the view model's dispatcher
        val privateProfile = viewModel.settingsController.getPrivacyPrivateProfile()
        withContext(viewModel.mainDispatcher) {
            callback(privateProfile)
        }
    }
}

package unnamed

import com.dalsatix.activities.privacy.PreferencePrivacyViewModel
import kotlinx.coroutines.withContext

// Reads the default privacy level and hands it to the callback on the view model's dispatcher
class PrivacyDefaultLevelLoader(
    private val viewModel: PreferencePrivacyViewModel,
    private val callback: (String) -> Unit
) {
    suspend fun loadDefaultLevel() {
        val level = viewModel.settingsController.privacyDefaultPrivacyAccessLevel
        // The level is read in the caller's context; only the callback runs on mainDispatcher.
        withContext(viewModel.mainDispatcher, PrivacyLevelCallback({ callback(it.toString()) }, level))
    }
}

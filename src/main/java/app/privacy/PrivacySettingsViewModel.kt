package app.privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.locations.PrivacyAccessLevel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import com.dalsatix.repositories.UserNetworkRepository
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.settings.SettingsController

class PrivacySettingsViewModel(
    val userNetworkRepository: UserNetworkRepository,
    val settingsController: SettingsController,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * The logger is created on first use, not when the view model is constructed.
     */
    val logger: Logger by lazy { LoggerFactory.getLogger(PrivacySettingsViewModel::class.java) }

    /**
     * Sends the private-profile setting with the stored access level; the callback gets the
     * request's success on the main dispatcher.
     */
    fun changePrivateProfilePreference(isPrivate: Boolean, callback: (Boolean) -> Any?) {
        viewModelScope.launch(ioDispatcher) {
            userNetworkRepository.savePrivacySettings(profilePrivate = isPrivate) { success ->
                viewModelScope.launch(mainDispatcher) { callback(success) }
            }
        }
    }

    /**
     * Sends the default access level with the stored private-profile setting; the callback gets
     * the request's success on the main dispatcher.
     */
    fun changePrivacyAccessLevelPreference(accessLevel: PrivacyAccessLevel, callback: (Boolean) -> Any?) {
        viewModelScope.launch(ioDispatcher) {
            userNetworkRepository.savePrivacySettings(defaultPrivacyAccessLevel = accessLevel) { success ->
                viewModelScope.launch(mainDispatcher) { callback(success) }
            }
        }
    }
}

package app.privacy

import androidx.lifecycle.ViewModel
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
}

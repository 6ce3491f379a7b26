/*
 * Reads and writes two privacy preferences: the default privacy access level and whether the
 * profile is private. Each method launches a coroutine in viewModelScope on the IO dispatcher,
 * does its work there, then switches to the main dispatcher to pass the result to a callback.
 * Reads use only settingsController. Writes first send the changed field through
 * userNetworkRepository.savePrivacySettings, then store it locally through settingsController.
 */
package com.dalsatix.activities.privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.repositories.UserNetworkRepository
import com.dalsatix.settings.SettingsController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@HiltViewModel
class PreferencePrivacyViewModel @Inject constructor(
    internal val userNetworkRepository: UserNetworkRepository,
    internal val settingsController: SettingsController,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher internal val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Created lazily, so the logger is only looked up on the first debug call.
     */
    private val log: Logger by lazy { LoggerFactory.getLogger(PreferencePrivacyViewModel::class.java) }

    fun fetchDefaultPrivacyAccessLevel(callback: (PrivacyAccessLevel) -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            val level = settingsController.getPrivacyDefaultPrivacyAccessLevel()

            log.debug("fetchDefaultPrivacyAccessLevel [callback=$callback, level=$level]")

            // The callback runs on the main dispatcher, so callers can update views from it
            // directly.
            withContext(mainDispatcher) { callback(level) }
        }
    }

    fun fetchPrivateProfile(callback: (Boolean) -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            val isPrivate = settingsController.getPrivacyPrivateProfile()

            log.debug("fetchPrivateProfile [callback=$callback, isPrivate=$isPrivate]")

            withContext(mainDispatcher) { callback(isPrivate) }
        }
    }

    fun changePrivacyAccessLevelPreference(privacyAccessLevel: PrivacyAccessLevel, callback: (Boolean) -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            log.debug("changePrivacyAccessLevelPreference [callback=$callback, privacyAccessLevel=$privacyAccessLevel]")

            // Any exception from the remote save or the local write becomes false; since the
            // remote save runs first, a failed remote save leaves the local setting untouched.
            val success = runCatching {
                // The trailing lambda is empty, so only whether this call throws decides success.
                userNetworkRepository.savePrivacySettings(defaultPrivacyAccessLevel = privacyAccessLevel) { }

                settingsController.setPrivacyDefaultPrivacyAccessLevel(privacyAccessLevel)

                true
            }.getOrElse { e -> false }

            log.debug("changePrivacyAccessLevelPreference [success=$success, privacyAccessLevel=$privacyAccessLevel]")

            withContext(mainDispatcher) { callback(success) }
        }
    }

    fun changePrivateProfilePreference(isPrivate: Boolean, callback: (Boolean) -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            log.debug("changePrivateProfilePreference [callback=$callback, isPrivate=$isPrivate]")

            val success = runCatching {
                // Only profilePrivate is passed here, just as the access-level method passes only
                // defaultPrivacyAccessLevel.
                userNetworkRepository.savePrivacySettings(profilePrivate = isPrivate) { }

                settingsController.setPrivacyPrivateProfile(isPrivate)

                true
            }.getOrElse { e -> false }

            log.debug("changePrivateProfilePreference [success=$success, isPrivate=$isPrivate]")

            withContext(mainDispatcher) { callback(success) }
        }
    }
}

/*
 * Tracks reauthentication snoozes in settings and keeps a saved-state flag for an expanded options
 * section. checkCanSnooze and startSnooze each read or write settings on the IO dispatcher and
 * then invoke their callback on the main dispatcher, so callers get results on the main thread; if
 * the view model is cleared first, viewModelScope cancels the coroutine and the callback never
 * runs. startSnooze writes both keys that checkCanSnooze reads back.
 */
package com.dalsatix.activities.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.auth.ReauthSnoozeFeature
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.settings.SettingsController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import unnamed.AuthScreenLoggerProvider

@HiltViewModel
class ReauthViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val reauthSnoozeFeature: ReauthSnoozeFeature,
    private val settingsController: SettingsController,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    companion object {
        /**
         * Holds the epoch-millisecond time of the latest snooze; checkCanSnooze treats a value of
         * 0 or less as no snooze yet.
         */
        const val SNOOZE_LAST_KEY = "app-auth-snooze-last"

        const val SNOOZE_MAX_KEY = "app-auth-snooze-max"
    }

    /**
     * Backed by the SavedStateHandle, so the flag survives process recreation and starts as false
     * when nothing is saved.
     */
    val moreOptionsExpanded: MutableLiveData<Boolean> = savedState.getLiveData("more-options-expanded", false)

    private val deferredState = lazy(AuthScreenLoggerProvider.reauthViewModelLogger as () -> Logger)
    private val logger by deferredState

    /**
     * The stored snooze limit in epoch milliseconds, or null when none is set.
     */
    private fun getSnoozeMaxMs(): Long? {
        val snoozeMax = settingsController.getLong(SNOOZE_MAX_KEY, 0L)
        // A missing key yields the default 0, which maps to null just as a negative value does.
        return if (snoozeMax <= 0L) null else snoozeMax
    }

    fun checkCanSnooze(callback: (Boolean) -> Unit) {
        if (!reauthSnoozeFeature.isEnabled) {
            callback(false)
        } else {
            viewModelScope.launch(ioDispatcher) {
                logger.trace("...in viewModelScope.launch(ioDispatcher)")
                val now = Instant.now()
                val snoozeMax = getSnoozeMaxMs()
                    ?.run { Instant.ofEpochMilli(this)}
                val snoozeLast = settingsController.getLong(SNOOZE_LAST_KEY, 0L).takeIf { it > 0L }
                    ?.run { Instant.ofEpochMilli(this)}
                logger.trace("now: $now, snoozeMax: $snoozeMax, snoozeLast: $snoozeLast")
                withContext(mainDispatcher) {
                    logger.trace("...in withContext(mainDispatcher)")
                    // Six hours is inclusive: a snooze at 10:00 allows another at 16:00 but not at
                    // 15:59.
                    callback(snoozeLast == null || Duration.between(snoozeLast, now) >= Duration.ofHours(6))
                }
            }
        }
    }

    fun startSnooze(callback: () -> Unit) {
        viewModelScope.launch(ioDispatcher) {
            val now = Instant.now()
            // The limit is three days after now, so a snooze at noon Monday stores noon Thursday.
            val snoozeMax = now + Duration.ofDays(3)
            // Both are stored as longs, the type MainActivity and getSnoozeMaxMs read them back as.
            settingsController.putLong(SNOOZE_LAST_KEY, now.toEpochMilli())
            settingsController.putLong(SNOOZE_MAX_KEY, snoozeMax.toEpochMilli())
            withContext(mainDispatcher) {
                callback()
            }
        }
    }
}

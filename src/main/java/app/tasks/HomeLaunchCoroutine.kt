/*
 * Decides after launch whether the app lands on the home feed or the map. It resets the view
 * model's state, waits the configured timeout and then checks shouldShowHome, the current URL and
 * the page state. It switches to mainDispatcher to show the chosen tab.
 */
package app.tasks

import androidx.core.content.edit
import androidx.lifecycle.d1_2
import app.webauth.PreferenceEventMessage
import com.dalsatix.activities.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class HomeLaunchCoroutine(
    private val viewModel: CommunityTabViewModel,
    private val lifecycleOwner: d1_2,
    private val activity: MainActivity
) {
    suspend fun run() {
        val vm = viewModel
        val currentUrl = vm.currentUrl
        vm.logger.debug("starting tab launch task")
        vm.resetState()
        val timeoutms = vm.feedAsHomeFeature.timeout
        delay(timeoutms)
        vm.logger.debug("launch delay complete, ${currentUrl.value}")
        // With the default 2250 ms timeout, the map decision comes after about 2250 ms and the
        // home tab after about 4500 ms.
        if (!vm.shouldShowHome() || currentUrl.value == null || vm.pageState.value is PreferenceEventMessage) {
            vm.logger.info("showing map tab instead of home")
            withContext(vm.mainDispatcher) {
                showMapTab(
                    activity,
                    lifecycleOwner
                )
            }
            return
        }
        vm.logger.debug("showing home tab")
        // The launch time is saved before the second wait, so shouldShowHome counts this launch
        // even if the coroutine is cancelled during that delay.
        vm.settingsController.sharedPreferences.edit {
            putLong("LastHomeLaunch", System.currentTimeMillis())
        }
        delay(timeoutms)
        withContext(vm.mainDispatcher) {
            showHomeTab(lifecycleOwner)
        }
    }
}

/*
 * Decides after a wait whether the community feed opens as the home tab. run starts
 * viewModel.runPost, waits the feature's timeout, then checks shouldShowFeedAsHome, a non-null URL
 * and a non-Error view state to pick a branch; both branches finish on the main dispatcher.
 */
package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.community.CommunityViewModel
import com.dalsatix.util.webTools.WebClientViewState

class HomeTabLauncher(val viewModel: CommunityViewModel, private val activity: MainActivity, val onFallback: () -> Unit) {
    suspend fun run() {
        viewModel.runPost(activity)
        val delay = viewModel.feedAsHomeFeature.getTimeoutMillis()
        kotlinx.coroutines.delay(delay)
        val urlData = viewModel.urlData.value
        val viewState = viewModel.viewStateData.value
        val condition = viewModel.shouldShowFeedAsHome()
        if (condition && urlData != null && viewState !is WebClientViewState.Error) {
            val edit = viewModel.settingsController.sharedPreferences.edit()
            // On this branch the launch time is stored under LastHomeLaunch, the same timeout is
            // waited again, and RunBlock then runs onFallback.
            edit.putLong("LastHomeLaunch", System.currentTimeMillis()).apply()
            kotlinx.coroutines.delay(delay)
            kotlinx.coroutines.withContext(viewModel.mainDispatcher) {
                RunBlock(onFallback).run()
            }
        } else {
            viewModel.log.info("showing map tab instead of home")
            kotlinx.coroutines.withContext(viewModel.mainDispatcher) {
                ShowMapTab(activity, onFallback).run()
            }
        }
    }
}

/*
 * When the snooze feature is enabled, stores the current time and the time at which the snooze
 * limit runs out. It then runs the block on the view model's main dispatcher and suspends until
 * the block finishes.
 */
package unnamed

import com.dalsatix.activities.auth.ReauthViewModel
import kotlinx.coroutines.withContext

internal suspend fun reauthSnoozeCoroutine(viewModel: ReauthViewModel, block: () -> Unit) {
    if (viewModel.snoozeFeature.isEnabled()) {
        viewModel.settingsController.putLong("app-auth-snooze-last", System.currentTimeMillis());
        // For example, a limit of 60000 ms read at time T stores T + 60000.
        viewModel.settingsController.putLong("app-auth-snooze-max", System.currentTimeMillis() + viewModel.snoozeFeature.getSnoozeLimitMs());
    }
    return withContext(viewModel.mainDispatcher) { block.invoke() };
}

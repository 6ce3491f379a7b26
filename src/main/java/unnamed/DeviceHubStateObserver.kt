/*
 * Responds to each web client view state by driving the device list's swipe-refresh spinner. The
 * spinner turns on while loading and off on an error or on content. An error shows a toast only
 * when the hub view is visible and the preference still has a context, using a generic
 * unknown-error message when the state carries no resource id.
 */
package unnamed

import android.view.View
import com.dalsatix.R
import com.dalsatix.settings.DevicesPreference
import com.dalsatix.util.showDefaultToast
import com.dalsatix.util.webTools.WebClientViewState

public final class DeviceHubStateObserver(private val preference: DevicesPreference) : (WebClientViewState) -> Unit {
    public override fun invoke(state: WebClientViewState) {
        val binding = this.preference.binding
        when (state) {
            is WebClientViewState.Loading -> {
                this.preference.log
                binding.deviceSwipeRefresh.setRefreshing(true)
            }
            is WebClientViewState.Error -> {
                this.preference.log
                binding.deviceSwipeRefresh.setRefreshing(false)
                // This visibility check means an error while the hub view is hidden or gone shows
                // no toast.
                if (binding.deviceHubView.getVisibility() == View.VISIBLE) {
                    this.preference.context?.let { context ->
                        context.showDefaultToast(state.resourceId ?: R.string.error_unknown)
                    }
                }
            }
            is WebClientViewState.Content -> {
                binding.deviceSwipeRefresh.setRefreshing(false)
                this.preference.log
                binding.deviceHubView.getUrl()
            }
            else -> {
            }
        }
    }
}

/*
 * Drives the community tab's swipe-refresh spinner and error handling from web view states.
 * Loading starts the spinner, and Content stops it only while the fragment is visible. Error stops
 * the spinner and either shows a toast or starts sign-in. It then clears any visible splash
 * overlay.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.community.CommunityTabFragment
import com.dalsatix.util.showDefaultToast
import com.dalsatix.util.webTools.WebClientViewState

class CommunityWebStateHandler(private val fragment: CommunityTabFragment) : (WebClientViewState) -> Unit {
    override fun invoke(viewState: WebClientViewState) {
        // The !! throws if the fragment's binding is null, so states must only arrive while its
        // view exists.
        val binding = fragment.binding!!
        if (viewState is WebClientViewState.Loading) {
            binding.webviewSwipeRefresh.isRefreshing = true
        } else if (viewState is WebClientViewState.Error) {
            if (fragment.isAdded() && fragment.isVisible()) {
                binding.webviewSwipeRefresh.isRefreshing = false
                val failActivity = fragment.getActivity()
                if (failActivity != null) {
                    val resourceId = viewState.resourceId
                    // A null id shows the unknown-error toast; only login_required starts sign-in
                    // instead of a toast.
                    if (resourceId == null || resourceId != R.string.login_required) {
                        failActivity.showDefaultToast(if (resourceId == null) R.string.error_unknown else resourceId)
                    } else {
                        fragment.setupSignIn()
                    }
                }
            }
            val it = fragment.splashOverlay
            // This check runs whether or not the fragment is added or visible; getVisibility() 0
            // is View.VISIBLE.
            if (it != null && it.getVisibility() == 0) {
                fragment.dismissOverlay()
                val splashActivity = fragment.getActivity()
                if (splashActivity != null && fragment.isVisible()) {
                    ((splashActivity as MainActivity)).showMapTab()
                }
            }
        } else if (viewState is WebClientViewState.Content) {
            if (fragment.isVisible()) {
                binding.webviewSwipeRefresh.isRefreshing = false
            }
        }
    }
}

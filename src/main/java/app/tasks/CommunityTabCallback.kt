/*
 * Handles two kinds of observed values for the community tab fragment, chosen by kind. A nonzero
 * kind treats each value as a URL to load into the fragment's web view. Zero treats it as a
 * PageState that drives the swipe-refresh spinner, the sign-in prompt and message display. Both
 * paths read fragment.binding with !!, so the callback must only run while the binding is set.
 */
package app.tasks

import android.view.View
import app.search.DispatchingClickListener
import app.webauth.LoadedContent
import app.webauth.PageState
import app.webauth.PreferenceEventMessage
import app.webauth.PreferenceEventNone
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.material.button.MaterialButton
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.community.CommunityTabFragment

internal class CommunityTabCallback(
    private val fragment: CommunityTabFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any nonzero kind selects the URL path, and the cast on the next line throws
        // ClassCastException if the value is not a String.
        if (kind != 0) {
            val url = p1 as String
            if (!fragment.isVisible) return
            if (!fragment.viewModel.isNetworkAvailable()) {
                fragment.logger.info("observed url, home lost network connection")
                fragment.viewModel.setPageState(PreferenceEventMessage(R.string.internet_not_available))
                return
            }
            fragment.logger.info("observed url with tokens from post")
            // Loading only when idle and not already in LoadedContent keeps a repeated URL
            // emission from reloading a page that is already shown or in progress.
            if (!fragment.viewModel.isLoading() && fragment.viewModel.pageState.value !is LoadedContent) {
                fragment.binding!!.webview.loadUrl(url)
            }
            return
        }
        val it = p1 as PageState
        val binding = fragment.binding!!
        val layout = binding.webviewSwipeRefresh
        when (it) {
            is PreferenceEventNone -> layout.isRefreshing = true
            is LoadedContent -> {
                if (fragment.isVisible) {
                    layout.isRefreshing = false
                }
            }
            is PreferenceEventMessage -> {
                // Spinner and message handling wait until the fragment is both added and visible,
                // so a message arriving while it is hidden changes nothing on screen here.
                if (fragment.isAdded && fragment.isVisible) {
                    layout.isRefreshing = false
                    val activity = fragment.activity
                    if (activity != null) {
                        val message = it.message
                        // login_required is the one message that swaps in the sign-in prompt; any
                        // other message id is passed to d4_2.S with the activity.
                        if (message == R.string.login_required) {
                            // swap the web view for the sign in prompt
                            val view: View = binding.webviewSwipeRefresh
                            val loginView = binding.loginPrompt
                            CommunityTabFragment.crossfade(view, loginView)
                            loginView.visibility = View.VISIBLE
                            view.visibility = View.GONE
                            loginView.findViewById<MaterialButton>(R.id.sign_in_button)
                                .setOnClickListener(DispatchingClickListener(3, fragment, binding))
                        } else {
                            d4_2.S(message, activity, false)
                        }
                    }
                }
                // Runs for every message state, visible or not: a showing error view is hidden,
                // and the tab bar is refreshed only when the fragment is visible.
                val errorView = fragment.errorView
                if (errorView != null && errorView.visibility == View.VISIBLE) {
                    fragment.hideErrorView()
                    val activity = fragment.activity
                    if (activity != null && fragment.isVisible) {
                        (activity as MainActivity).updateTabBar()
                    }
                }
            }
        }
    }
}

/*
 * Observer function for the profile menu fragment whose behavior depends on the type passed at
 * construction. Type 0 treats the value as a PageState and drives the pull-to-refresh spinner. The
 * spinner turns on for the none event and off for a message or loaded content. Any other type
 * treats the value as a URL and loads it, unless the view model says to skip the load or the web
 * view is not visible. It always returns Unit.
 */
package app.webview

import android.view.View
import app.webauth.LoadedContent
import app.webauth.PageState
import app.webauth.PreferenceEventMessage
import app.webauth.PreferenceEventNone
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.community.globalProfile.ProfileMenuWebviewFragment

class ProfileMenuObserver(private val fragment: ProfileMenuWebviewFragment, private val type: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when(type) {
            0 -> {
                // A null value or a value of another class throws here, and the same holds for the
                // String cast below.
                val it = p1 as PageState
                fragment.binding.refreshLayout.apply {
                    when(it) {
                        is PreferenceEventNone -> {
                            fragment.logger.debug("setRefreshing true")
                            isRefreshing = true
                        }
                        is PreferenceEventMessage -> {
                            fragment.logger.debug("observed error")
                            isRefreshing = false
                            fragment.context?.let { ctx -> d4_2.S(it.message, ctx, false) }
                        }
                        is LoadedContent -> {
                            isRefreshing = false
                            fragment.logger.debug("loading listener: {}", fragment.binding.communityWebview.url)
                        }
                    }
                }
            }
            else -> {
                val it = p1 as String
                fragment.logger.info("observed url with tokens from post")
                if(!fragment.viewModel.shouldSkipUrlLoad() && fragment.binding.communityWebview.visibility == View.VISIBLE) {
                    fragment.binding.communityWebview.loadUrl(it)
                }
            }
        }
        return Unit
    }
}

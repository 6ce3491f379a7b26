package app.webview

import android.view.View
import app.webauth.LoadedContent
import app.webauth.PageState
import app.webauth.PreferenceEventMessage
import app.webauth.PreferenceEventNone
import com.dalsatix.util.showDefaultToast
import com.dalsatix.community.globalProfile.ProfileMenuWebviewFragment

/**
 * One observer for two streams: type 0 expects a PageState, any other type a String URL; any other
 * payload throws ClassCastException.
 */
class ProfileMenuObserver(private val fragment: ProfileMenuWebviewFragment, private val type: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when(type) {
            0 -> {
                val it = p1 as PageState
                fragment.binding.webviewSwipeRefresh.apply {
                    when(it) {
                        is PreferenceEventNone -> {
                            fragment.log.debug("setRefreshing true")
                            isRefreshing = true
                        }
                        is PreferenceEventMessage -> {
                            fragment.log.debug("observed error")
                            isRefreshing = false
                            fragment.context?.let { ctx -> ctx.showDefaultToast(it.messageResId, false) }
                        }
                        is LoadedContent -> {
                            isRefreshing = false
                            fragment.log.debug("loading listener: {}", fragment.binding.communityWebview.url)
                        }
                    }
                }
            }
            else -> {
                val it = p1 as String
                fragment.log.info("observed url with tokens from post")
                // The URL is loaded only when the view model does not ask to skip and the web view
                // is visible; otherwise it is dropped.
                if(!fragment.viewModel.shouldSkipUrlLoad() && fragment.binding.communityWebview.visibility == View.VISIBLE) {
                    fragment.binding.communityWebview.loadUrl(it)
                }
            }
        }
        return Unit
    }
}

/*
 * WebView client for the community tab that reports page loads to CommunityViewModel and decides
 * which navigations stay inside the WebView. onPageStarted clears pageFinished; the first
 * onPageFinished after it sets the flag, restores the saved scroll on the home page and publishes
 * a Content view state. shouldOverrideUrlLoading keeps the current, home and redirect URLs in the
 * WebView and passes any other link tapped after loading to the view model to open in a Custom
 * Tab.
 */
package com.dalsatix.community

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.dalsatix.activities.MainActivity
import com.dalsatix.util.webTools.SafeWebViewClient
import com.dalsatix.util.webTools.WebClientViewState
import org.slf4j.Logger
import unnamed.ClientErrorStateSetter
import unnamed.LazyLoggers
import unnamed.LoginRequiredErrorSetter
import unnamed.WebTimeoutErrorAction

class CommunityWebClient(
    internal val viewModel: CommunityViewModel,
    ctx: MainActivity
) : SafeWebViewClient(ctx, true) {
    /**
     * The two home URLs are matched exactly, while the other two are prefixes checked with
     * startsWith, so every navigation under them stays in the WebView.
     */
    companion object {
        const val HOME_URL_STRING = "https://www.community.example/home"
        const val ALT_HOME_STRING = "https://www.community.example/login?origin_uri=https://www.community.example/home"
        const val STARTS_SERVER_SIDE_CHANGE = "https://accounts.community.example"
        const val ONE_MORE_REDIRECT_FOR_HOME = "https://www.community.example/authorize"
    }

    override val log: Logger by lazy(LazyLoggers.communityWebClientLog)

    override val onTimeoutError: () -> Unit = WebTimeoutErrorAction(this)

    override val onAuthError: () -> Unit = LoginRequiredErrorSetter(this)

    override val onOtherError: () -> Unit = ClientErrorStateSetter(this)

    /**
     * True from the first onPageFinished until the next onPageStarted; it keeps one load from
     * publishing Content twice and gates the handling of tapped links.
     */
    private var pageFinished: Boolean = false

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!pageFinished) {
            pageFinished = true
            // Scroll is restored only for the exact home URL with a positive saved offset.
            // Otherwise the reported URL falls back to the view's original URL and then to the
            // home URL, so Content never receives null.
            val urlString = if (viewModel.saveYScroll > 0 && url == HOME_URL_STRING && view != null) {
                view.scrollY = viewModel.saveYScroll
                url
            } else {
                url ?: view?.originalUrl ?: HOME_URL_STRING
            }
            viewModel.setViewState(WebClientViewState.Content(urlString))
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        pageFinished = false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val urlString = request.url.toString()

        // Returning false lets the WebView load the URL itself; returning true means the
        // navigation was handled here.
        if (urlString == viewModel.urlData.value) {
            return false
        } else {
            when (urlString) {
                HOME_URL_STRING, ALT_HOME_STRING -> {
                    return false
                }
            }

            if (urlString.startsWith(STARTS_SERVER_SIDE_CHANGE) || urlString.startsWith(ONE_MORE_REDIRECT_FOR_HOME)) {
                return false
            }

            // Before the first finish, or while the state is not Content, navigations count as
            // redirects and load in place.
            if (pageFinished && viewModel.viewStateData.value is WebClientViewState.Content) { // a link was tapped after the page loaded
                viewModel.openLinkTapped(view.context, urlString)
                return true
            } else {
                return false
            }
        }
    }
}

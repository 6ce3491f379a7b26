/*
 * Drives the profile menu WebView on top of SafeWebViewClient, supplying a lazily created logger
 * and three error callbacks, each built with this client. The pageLoaded flag is cleared in
 * onPageStarted and set by the first onPageFinished. This limits scroll restore and the Content
 * state to one run per load. Requests for the menu URL or the view model's current urlData load in
 * place. One exact login URL switches to the community tab, and every other URL goes to the
 * superclass.
 */
package com.dalsatix.community.globalProfile

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.dalsatix.activities.MainActivity
import com.dalsatix.util.webTools.SafeWebViewClient
import com.dalsatix.util.webTools.WebClientViewState

import org.slf4j.Logger

import unnamed.ProfileMenuAuthErrorAction
import unnamed.ProfileMenuErrorAction
import unnamed.ProfileMenuInitializers
import unnamed.WebViewTimeoutLambda

class ProfileMenuWebClient(
    ctx: MainActivity,
    val viewModel: ProfileMenuViewModel
) : SafeWebViewClient(ctx) {
    /**
     * The logger is created only when log is first read.
     */
    private val logger = lazy(ProfileMenuInitializers.logger)
    private val timeoutErrorHandler = WebViewTimeoutLambda(this)
    private val authErrorHandler = ProfileMenuAuthErrorAction(this)
    private val otherErrorHandler = ProfileMenuErrorAction(this)
    /**
     * Starts false, so the first load is handled even if onPageStarted has not run.
     */
    private var pageLoaded = false
    override val log: Logger
        get() = logger.value

    override val onAuthError: () -> Unit
        get() = authErrorHandler

    override val onOtherError: () -> Unit
        get() = otherErrorHandler

    override val onTimeoutError: () -> Unit
        get() = timeoutErrorHandler

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!pageLoaded) {
            pageLoaded = true
            // restore the saved scroll position
            if (viewModel.saveYScroll > 0) {
                view?.scrollY = viewModel.saveYScroll
            }
            log.trace("onPageFinished: ${viewModel.URL_STRING}")
            // Falls back from the callback URL to the view's original URL, then to the menu URL.
            // With both null, Content gets URL_STRING.
            val page = url
                ?: view?.originalUrl
                ?: viewModel.URL_STRING
            viewModel.setViewState(WebClientViewState.Content(page))
        }
        // Runs on every call, outside the guard.
        super.onPageFinished(view, url)
    }

    /**
     * This override only resets the flag and does not call the superclass.
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        pageLoaded = false
    }
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        with(viewModel) {
            if (request.url.toString() == URL_STRING ||
                request.url.toString() == urlData.value
            ) {
                // Returning false lets the WebView load the page itself.
                return false
            }
        }
        // The whole string must match, query included. Afterward the community tab is shown, but
        // the WebView still loads this URL.
        if (request.url.toString()
            == "https://www.profile-site.example/login?origin_uri=https://www.profile-site.example/home") {
            log.error("back from deep link?")
            ctx.showCommunityTab()
            return false
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}

/*
 * Drives a WebView that reports each finished page URL to MainPreferenceViewModel as content
 * state. Loads of URL_STRING or of the view model's current URL stay inside the WebView. Other
 * links go through SafeWebViewClient, as do timeout, auth and other errors, which are wired to the
 * three action objects.
 */
package com.dalsatix.settings

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.dalsatix.activities.MainActivity
import com.dalsatix.util.LogUtil
import com.dalsatix.util.webTools.SafeWebViewClient
import com.dalsatix.util.webTools.WebClientViewState
import org.slf4j.Logger
import unnamed.ShowAuthErrorAction
import unnamed.ShowUnknownErrorAction
import unnamed.WebViewTimeoutAction

class DeviceHubWebClient(
    val viewModel: MainPreferenceViewModel,
    ctx: MainActivity
) : SafeWebViewClient(ctx) {
    companion object {
        const val URL_STRING = "https://hub.example"
    }
    override val log: Logger by lazy { LogUtil.getLogger(DeviceHubWebClient::class.java) }

    override val onTimeoutError: () -> Unit = WebViewTimeoutAction(this)
    override val onAuthError: () -> Unit = ShowAuthErrorAction(this)
    override val onOtherError: () -> Unit = ShowUnknownErrorAction(this)

    override fun onPageFinished(view: WebView?, url: String?) {
        // The URL falls back from the argument to the view's current URL, then its original URL,
        // then URL_STRING, so Content always gets a non-null value.
        viewModel.setViewState(WebClientViewState.Content(url ?:view?.url ?: view?.originalUrl ?: URL_STRING))
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (request.url.toString() == URL_STRING)
            return false

        // Compares only once urlData has been given a value; returning false lets the WebView load
        // the page itself.
        if (viewModel.urlData.isInitialized() && request.url.toString() == viewModel.urlData.value)
            return false

        return super.shouldOverrideUrlLoading(view, request)
    }
}

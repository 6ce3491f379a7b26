/*
 * Base WebView client that starts Safe Browsing unless an earlier start already succeeded, and
 * routes load errors to callbacks that subclasses supply. It also offers a back-press callback and
 * a shared chrome client. When the page asks for a file chooser, the chrome client launches a
 * content picker on the activity. The page's callback is parked in the companion field, which
 * outlives this client. Subclasses must provide the logger and the three error callbacks, which
 * the handlers here call. The chrome client uses the same logger.
 */
package com.dalsatix.util.webTools

import android.content.Intent
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.util.showSnackbar
import org.slf4j.Logger

abstract class SafeWebViewClient(
    val ctx: MainActivity,
    isHomeTab: Boolean = false
) : WebViewClientCompat() {

    companion object {
        /**
         * Shared across instances and set only from the start callback, so a failed or
         * still-pending start lets the next client try again.
         */
        private var safeBrowsingStarted = false
        var webviewFileCallback: ValueCallback<Array<Uri>>? = null
    }

    init {
        // attempt to start the Safe Browsing service if the WebkitAPI supports it.
        if (!safeBrowsingStarted &&
            WebViewFeature.isFeatureSupported(WebViewFeature.START_SAFE_BROWSING)
        ) {
            WebViewCompat.startSafeBrowsing(
                ctx.applicationContext,
                ValueCallback<Boolean> { started -> safeBrowsingStarted = started }
            )
        }
    }

    /**
     * Also used by the shared chrome client, so every subclass must provide it.
     */
    abstract val log: Logger
    // Called when loading a web resource fails.
    abstract val onAuthError: () -> Unit
    abstract val onOtherError: () -> Unit
    abstract val onTimeoutError: () -> Unit

    // Opens a picker; the picked files are delivered to webviewFileCallback
    private val launchGallery: (MainActivity) -> Unit = if (isHomeTab) {
        { activity ->
            activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 0)
        }
    } else {
        { activity ->
            activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), 0)
        }
    }

    // check if user can go back in the webview's history before
    // handling the push. Otherwise, hide the tablet sidebar or show the map tab
    fun getBackPressedCallback(safeWebView: WebView, mainActivity: MainActivity): OnBackPressedCallback =
        (object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (safeWebView.canGoBack()) {
                    safeWebView.goBack()
                } else {
                    if (mainActivity.isTablet) {
                        mainActivity.hideTabletSidebar()
                    } else {
                        mainActivity.showMapTab()
                    }
                }
            }
        })

    /**
     * Logs console messages of the page and handles file choosers.
     */
    val sharedWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            log.debug(
                "{} -- From line {} of {}",
                consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()
            )
            // Returning true marks the message as handled, so WebView does not log it itself.
            return true
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // The default handler runs first, and its result is returned only when no WebView is
            // given. With a WebView, the picker is always launched and true is returned, which
            // commits this client to invoking the stored callback later.
            val isDefaultHandled = super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            return webView?.let {
                webviewFileCallback = filePathCallback
                launchGallery(ctx)
                log.debug("launched gallery for file chooser")
                true
            } ?: run {
                log.warn("webview context cannot call launchGallery")
                isDefaultHandled
            }
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        super.onReceivedError(view, request, error)
        // Error codes can be read only when the WebView implementation supports it; otherwise only
        // the current page url is logged.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE)) {
            when (error.errorCode) {
                // Authentication failures call back for any request, whether main frame or not.
                WebViewClient.ERROR_AUTHENTICATION -> {
                    onAuthError()
                }

                WebViewClient.ERROR_CONNECT,
                WebViewClient.ERROR_HOST_LOOKUP,
                WebViewClient.ERROR_BAD_URL,
                WebViewClient.ERROR_FAILED_SSL_HANDSHAKE -> {
                    // Failures of subresources such as images are ignored; only a failed main page
                    // triggers the error callback.
                    if (request.isForMainFrame) onOtherError()
                }

                WebViewClient.ERROR_TIMEOUT -> {
                    if (request.isForMainFrame) onTimeoutError()
                }

                WebViewClient.ERROR_UNSAFE_RESOURCE -> {
                    log.debug("${request.url}")
                }

                else -> {
                    // Other codes are only logged, and only when the description can be read.
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)) {
                        log.debug("${error.description}")
                    }
                }
            }
        } else {
            log.debug(view.url)
        }
    }

    override fun onSafeBrowsingHit(
        view: WebView,
        request: WebResourceRequest,
        threatType: Int,
        callback: SafeBrowsingResponseCompat
    ) {
        // Passing true to backToSafety asks WebView to report the hit to Safe Browsing; the
        // snackbar is shown only on this supported path.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY)) {
            // go back to safety and tell the user about the unsafe page
            callback.backToSafety(true)
            view.context.showSnackbar(view, R.string.unsafe_page_message)
        }
    }
}

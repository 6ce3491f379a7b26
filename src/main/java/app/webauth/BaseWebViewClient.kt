/*
 * Serves as the base WebView client that turns page-load errors into actions supplied by
 * subclasses. It picks a camera or gallery launcher for file choosing, and answers Safe Browsing
 * hits by going back with a snackbar. Subclasses provide the logger and the three error actions.
 * The chrome client it builds logs console messages through that logger and calls galleryLauncher
 * when a page asks for files.
 */
package app.webauth

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import com.google.android.gms.internal.measurement.y4_2
import com.google.android.material.snackbar.Snackbar
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.Logger

abstract class BaseWebViewClient(
    val ctx: MainActivity,
    hasCameraPerms: Boolean
) : WebViewClientCompat() {
    abstract val logger: Logger

    /**
     * Fixed once at construction: with hasCameraPerms true the chooser opens the camera, otherwise
     * the gallery.
     */
    open val galleryLauncher: (MainActivity) -> Unit =
        if (hasCameraPerms) MainActivity::launchTakePicture else MainActivity::launchGallery

    /**
     * These methods return lambdas that onReceivedError invokes immediately after choosing the
     * case.
     */
    abstract fun authenticationErrorAction(): () -> Unit

    abstract fun connectionErrorAction(): () -> Unit

    abstract fun timeoutAction(): () -> Unit

    /**
     * Receives this client, so file choosing and console logging go through the subclass's
     * launcher and logger.
     */
    open val chromeClient: WebChromeClient = LoggingChromeClient(this)

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        // Only main-frame errors reach the four-argument overload. Subresource errors still go
        // through the mapping below but do not trigger the connection or timeout actions.
        if (y4_2.H("WEB_RESOURCE_ERROR_GET_CODE")) {
            // Redirect to deprecated method
            if (y4_2.H("WEB_RESOURCE_ERROR_GET_DESCRIPTION") && request.isForMainFrame) {
                onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            }
        }
        // Connection-type errors and timeouts act only for main-frame requests. Authentication
        // errors act for any frame. Unsafe-resource and other codes are only logged.
        if (y4_2.H("WEB_RESOURCE_ERROR_GET_CODE")) {
            when (error.errorCode) {
                ERROR_CONNECT,
                ERROR_HOST_LOOKUP,
                ERROR_BAD_URL,
                ERROR_FAILED_SSL_HANDSHAKE
                -> if (request.isForMainFrame) connectionErrorAction().invoke()
                ERROR_TIMEOUT -> if (request.isForMainFrame) timeoutAction().invoke()
                // Unlike the connection and timeout cases, this runs even when a subframe or
                // subresource fails.
                ERROR_AUTHENTICATION -> authenticationErrorAction().invoke()
                ERROR_UNSAFE_RESOURCE -> {
                    logger.debug("unsafe resource error: ${request.url}")
                }
                else -> {
                    if (y4_2.H("WEB_RESOURCE_ERROR_GET_DESCRIPTION")) {
                        logger.debug(error.description.toString())
                    }
                }
            }
        } else {
            // the WebView can't report the error code
            logger.debug(view.url)
        }
    }

    override fun onSafeBrowsingHit(
        view: WebView,
        request: WebResourceRequest,
        threatType: Int,
        callback: SafeBrowsingResponseCompat
    ) {
        // If this check fails, nothing is done with the callback and no message is shown.
        if (y4_2.H("SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY")) {
            // Safe Browsing found the website unsafe
            callback.backToSafety(true)
            Snackbar.make(view, R.string.unsafe_page_message, Snackbar.LENGTH_SHORT).show()
        }
    }
}

package app.webauth

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.dalsatix.util.webTools.SafeWebViewClient

class LoggingChromeClient(private val webViewClient: BaseWebViewClient) : WebChromeClient() {
    /**
     * Returning true marks the message as handled, so the WebView does not log it again.
     */
    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        with(webViewClient) {
            logger.debug("from webview: ${message.message()} -- from line ${message.lineNumber()} of ${message.sourceId()}")
        }

        return true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val res = super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        with(webViewClient) {
            // With a WebView present, this keeps the page's callback for the picked files, runs the
            // camera or gallery launcher chosen by the client and reports the chooser as handled.
            // Otherwise the default result is returned.
            if (webView != null) {
                SafeWebViewClient.webviewFileCallback = filePathCallback
                galleryLauncher.invoke(ctx)
                logger.debug("in chrome client is a webview")
                return true
            }
            logger.warn("webview context cannot call launchGallery")
        }

        return res
    }
}

/*
 * Passes WebView load errors to the view model, which lets the dialog swap its legend for an error
 * message. All other WebViewClient behaviour stays default.
 */
package com.dalsatix.dialogs

import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CleanWebViewClient(val context: Context, val model: CleanWebViewViewModel) : WebViewClient() {

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // A null error is ignored, so only real reports change the model.
        if (error != null) {
            model.errorReceived()
        }
    }
}

/*
 * WebViewClient that reports page load errors into a FeedbackViewModel.
 */
package app.feedback

import android.content.ContextWrapper

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class FeedbackWebViewClient(context: ContextWrapper, val model: FeedbackViewModel) : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        // Any non-null error marks the model failed and ends loading; setting value directly
        // relies on WebView calling this on the main thread.
        if (e != null) {
            model.hasError.value = true
            model.isLoading.value = false
        }
    }
}

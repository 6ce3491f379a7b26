/*
 * Web view client for the community page that reports load progress to CommunityWebViewModel. The
 * authentication, connection and timeout failure actions each stop the model's loading. The
 * authentication case also disconnects the account and retries. On the first finish after a page
 * start, the client restores the saved scroll offset and publishes the loaded URL. Navigation to
 * the menu URL or the current URL stays in the web view; other URLs go to the base class's
 * decision.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.webauth.BaseWebViewClient
import app.webauth.LoadedContent
import com.dalsatix.activities.MainActivity
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CommunityWebViewClient(ctx: MainActivity, private val viewModel: CommunityWebViewModel) :
    BaseWebViewClient(ctx, false) {

    override val logger: Logger by lazy { LoggerFactory.getLogger(CommunityWebViewClient::class.java) }
    /**
     * Reset by onPageStarted, so onPageFinished handles only the first finish of each load.
     */
    private var pageLoaded = false

    override val authFailureAction = {
        disconnectAccount()
        retryAction()
        viewModel.stopLoading()
    }
    override val connectFailureAction = {
        activity.showMessage(R.string.errorLoadingPage, "Error loading page. Please try again later.")
        viewModel.stopLoading()
    }
    override val timeoutAction = {
        activity.showMessage(R.string.networkConnectionTimeout, "Error loading page. Check network and try again.")
        viewModel.stopLoading()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        pageLoaded = false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if(!pageLoaded) {
            pageLoaded = true
            // A saved offset of 0 is not applied, which leaves the page at its top.
            viewModel.scrollY.takeIf { it > 0 }?.let {
                view?.scrollY = it
            }
            // The URL falls back to the view's original URL, then to the menu URL.
            viewModel.updatePageState(LoadedContent(url ?: view?.originalUrl ?: viewModel.menuUrl))
        }
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        when {
            request.url.toString() == viewModel.menuUrl || request.url.toString() == viewModel.currentUrl.value -> {
                return false
            }
            // The fixed login URL is handled by opening the community screen, while the web view
            // still loads it.
            request.url.toString() == "https://www.portal.example/login?origin_uri=https://www.portal.example/home" -> {
                logger.error("back from deep link?")
                activity.navigateToCommunity()
                return false
            }
        }
        return shouldOverrideUrlLoading(view, request.url.toString())
    }
}

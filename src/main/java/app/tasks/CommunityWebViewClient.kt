/*
 * Drives the community web view's page lifecycle and link routing. onPageStarted clears
 * pageFinished, and the first onPageFinished after that publishes LoadedContent to the view model.
 * shouldOverrideUrlLoading keeps the current, home and sign-in URLs inside the web view. Once that
 * flag and that state are both set, it sends other URLs to a custom tab, binding the service and
 * building the intent on demand.
 */
package app.tasks

import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.webauth.BaseWebViewClient
import app.webauth.LoadedContent
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.community.CommunityTabFragment
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.net.MalformedURLException
import java.net.URL

/**
 * Tracks whether the web view has received a final page loaded event; once it has, links other
 * than the home and login pages are opened in a custom tab instead of the web view.
 */
class CommunityWebViewClient(
    private val viewModel: CommunityTabViewModel,
    ctx: MainActivity
) : BaseWebViewClient(ctx, trackOpenUrls = true) {
    private var pageFinished = false
    override val logger: Logger by lazy { LoggerFactory.getLogger(CommunityTabFragment::class.java) }

    /**
     * Each failure kind passes its own code, 0, 1 or 2, to showErrorMessage.
     */
    override val timeoutAction = {
        this.showErrorMessage(0)
    }
    override val authFailureAction = {
        this.showErrorMessage(1)
    }
    override val connectFailureAction = {
        this.showErrorMessage(2)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Only the first finish event after a start updates state, so further finish calls for the
        // same load do not publish LoadedContent again.
        if (!pageFinished) {
            pageFinished = true
            var loaded = "https://www.portal.example/home"
            // Scroll is restored only on the home URL and only for a positive saved offset.
            if ((viewModel.scrollY > 0) && (url == "https://www.portal.example/home") && (view != null)) {
                view.scrollY = viewModel.scrollY
            }
            logger.debug("onPageFinished: ${url}")
            val loadedUrl = if (url == null) {
                // fall back to the original url when none is given
                view?.originalUrl ?: loaded
            } else {
                url
            }
            viewModel.setPageState(LoadedContent(loadedUrl))
        }
        // The base class is called on every finish event, whether or not this one published state.
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        pageFinished = false
        logger.debug("onPageStarted: ${url}")
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val reqURL = request.getUrl().toString()
        logger.debug("shouldOverrideUrlLoading: $reqURL")
        // Returning false lets the web view load the URL itself; true means this method handled it
        // and the web view stays on its page. A URL equal to currentUrl is left to the web view.
        if (reqURL == viewModel.currentUrl.value) {
            logger.debug("shouldOverrideUrlLoading: URL already loaded, skipping")
            return false
        }
        if ((reqURL == "https://www.portal.example/home")
            || (reqURL == "https://www.portal.example/login?origin_uri=https://www.portal.example/home")
            || reqURL.startsWith("https://accounts.portal.example")
            || reqURL.startsWith("https://www.portal.example/authorize")) {
            logger.debug("shouldOverrideUrlLoading: URL is the main URL or login URL, continuing")
            return false
        }
        logger.debug("shouldOverrideUrlLoading: URL is another URL")
        // Before the first page has finished and LoadedContent is set, other URLs also load in the
        // web view, so navigation during the initial load is not sent to a custom tab.
        if (pageFinished && (viewModel.pageState.value is LoadedContent)) {
            val context = view.context
            if ((reqURL == "https://www.portal.example/home")
                || (reqURL == "https://www.portal.example/login?origin_uri=https://www.portal.example/home")) {
                return true
            }
            try {
                // throws for a malformed url
                URL(reqURL)
                // A missing client triggers another bind attempt here, and a missing intent is
                // built, before the tab is started.
                if (viewModel.customTabsClient == null) {
                    viewModel.logger.warn("custom tab service connection missed")
                    viewModel.bindCustomTabsService(context)
                }
                if (viewModel.customTabsIntent == null) {
                    viewModel.buildCustomTabsIntent(context)
                }
                viewModel.customTabsIntent?.let {
                    val tabIntent = it.a()
                    tabIntent.a.data = Uri.parse(reqURL)
                    context.startActivity(tabIntent.a, tabIntent.b)
                }
            } catch (e: MalformedURLException) {
                viewModel.logger.error("Error parsing URL", e)
                d4_2.S(R.string.error_unknown, context, false)
            } catch (e: ActivityNotFoundException) {
                viewModel.logger.warn(
                    "BrowserMatcher failed to find a browser in the community tab, asking the system to try",
                    e
                )
                d4_2.F(context, R.string.no_browser_handler_error, reqURL)
            }
            return true
        }
        return false
    }
}

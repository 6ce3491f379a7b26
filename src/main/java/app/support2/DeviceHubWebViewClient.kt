/*
 * Web view client for the device hub that reports each finished page to the repository as
 * LoadedContent and decides which navigations stay in the view; the three failure actions are
 * ErrorMessageAction instances told apart only by index.
 */
package app.support2

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.factory.DependencyFactory
import app.lazy.TypedLazy
import app.lazy.LazyFactory
import app.webauth.BaseWebViewClient
import app.webauth.LoadedContent
import com.dalsatix.activities.MainActivity
import org.slf4j.Logger

class DeviceHubWebViewClient(val viewModel: DeviceHubRepository, ctx: MainActivity) : BaseWebViewClient(ctx, false) {

    val loggerLazy: TypedLazy<Logger> = LazyFactory.create(DependencyFactory(23))
    override val logger: Logger
        get() = loggerLazy.value
    override val authFailureAction = ErrorMessageAction(this, 1)
    override val connectFailureAction = ErrorMessageAction(this, 2)
    override val timeoutAction = ErrorMessageAction(this, 0)

    override fun onPageFinished(view: WebView?, url: String?) {
        // The URL falls back from the argument to view.url, then view.originalUrl, then the home
        // address, so LoadedContent always gets a non-null string.
        val loadedContent = LoadedContent(url ?: view?.url ?: view?.originalUrl ?: "https://devices.example")
        viewModel.updatePageState(loadedContent)

        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // The home address, or allowedUrl once it isInitialized, returns false so the WebView
        // loads it itself; isInitialized is checked first so an unset value is never read, and any
        // other URL goes to the base class.
        if (request.url.toString() != "https://devices.example" && !(viewModel.allowedUrl.isInitialized() && request.url.toString() == viewModel.allowedUrl.value)) {
            return super.shouldOverrideUrlLoading(view, request.url.toString())
        } else {
            return false
        }
    }
}

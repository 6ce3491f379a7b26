package unnamed

import com.dalsatix.R
import com.dalsatix.settings.DeviceHubWebClient
import com.dalsatix.util.webTools.WebClientViewState
import kotlin.jvm.internal.Lambda

class WebViewTimeoutAction(private val webClient: DeviceHubWebClient) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // On timeout, the web view state switches to the timeout error message.
        webClient.viewModel.setViewState(WebClientViewState.Error(R.string.webview_timeout))
    }
}

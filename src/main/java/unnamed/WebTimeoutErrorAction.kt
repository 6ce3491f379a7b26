/*
 * Puts the community web client's view model into an error state carrying the webview timeout
 * message resource.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.community.CommunityWebClient
import com.dalsatix.util.webTools.WebClientViewState

class WebTimeoutErrorAction(val client: CommunityWebClient) : () -> Unit {
    override fun invoke() {
        client.viewModel.setViewState(WebClientViewState.Error(R.string.webview_timeout))
    }
}

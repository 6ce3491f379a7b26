/*
 * Timeout callback that puts the profile menu web client's view model into an error state carrying
 * the webview timeout string resource.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.community.globalProfile.ProfileMenuWebClient
import com.dalsatix.util.webTools.WebClientViewState

internal class WebViewTimeoutLambda : () -> Unit {
    
    constructor(client: ProfileMenuWebClient) : super() {
        this.client = client;
    }
    private val client: ProfileMenuWebClient
    public override fun invoke() {
        this.client.viewModel.setViewState(WebClientViewState.Error(R.string.webview_timeout));
    }
}

/*
 * Switches the web client's view model to an error state carrying the generic unknown-error string
 * resource.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.DeviceHubWebClient
import com.dalsatix.util.webTools.WebClientViewState

class ShowUnknownErrorAction(val client: DeviceHubWebClient) : Function0<Unit> {

    override fun invoke() {
        client.viewModel.setViewState(WebClientViewState.Error(R.string.error_unknown))
    }
}

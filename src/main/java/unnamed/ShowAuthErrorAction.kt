package unnamed

import com.dalsatix.R
import com.dalsatix.settings.DeviceHubWebClient
import com.dalsatix.util.webTools.WebClientViewState

class ShowAuthErrorAction(val client: DeviceHubWebClient) : Function0<Unit> {
    /**
     * An auth failure puts the web client into the login-required error state.
     */
    override fun invoke() {
        client.viewModel.setViewState(WebClientViewState.Error(R.string.login_required))
    }
}

package unnamed

import com.dalsatix.R
import com.dalsatix.community.globalProfile.ProfileMenuWebClient
import com.dalsatix.util.webTools.WebClientViewState

internal class ProfileMenuAuthErrorAction(private val client: ProfileMenuWebClient) : () -> Unit {

    override fun invoke() {
        // An auth failure asks the user to log in again.
        client.viewModel.setViewState(WebClientViewState.Error(R.string.login_required))
    }
}

/*
 * Puts the community web client's view model into an error state that shows the login-required
 * message.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.community.CommunityWebClient
import com.dalsatix.util.webTools.WebClientViewState

class LoginRequiredErrorSetter(private val client: CommunityWebClient) : () -> Unit {
    override fun invoke() {
        client.viewModel.setViewState(WebClientViewState.Error(R.string.login_required))
    }
}

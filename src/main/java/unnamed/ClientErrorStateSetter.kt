/*
 * Switches the community web client's view model to an error state with the unknown-error message.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.community.CommunityWebClient
import com.dalsatix.util.webTools.WebClientViewState

class ClientErrorStateSetter(
    private val client: CommunityWebClient
) : Function0<Unit> {
    override fun invoke() {
        client.viewModel.setViewState(WebClientViewState.Error(R.string.error_unknown))
    }
}

/*
 * When run, puts the profile menu web client's view model into an error state carrying the
 * unknown-error message.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.community.globalProfile.ProfileMenuWebClient
import com.dalsatix.util.webTools.WebClientViewState

internal class ProfileMenuErrorAction(private val client: ProfileMenuWebClient) : () -> Unit {

    override fun invoke() {
        client.viewModel.setViewState(WebClientViewState.Error(R.string.error_unknown))
    }
}

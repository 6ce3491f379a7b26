package unnamed

import com.dalsatix.activities.TrialOfferViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread end of a trial request: the progress stops, and a granted trial closes the offer
 * screen.
 */
internal class TrialPremiumUpdateBlock(
    private val viewModel: TrialOfferViewModel,
    private val success: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingServerResponse.value = false
        viewModel.closeOfferScreen.value = success
    }
}

/*
 * Requests a premium trial, waits 200 ms, then hands the result to TrialPremiumUpdateBlock on the
 * view model's main dispatcher.
 */
package unnamed

import com.dalsatix.activities.TrialOfferViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class RequestPremiumTrialCoroutine(val viewModel: TrialOfferViewModel) {
    suspend fun run() {
        val success = viewModel.subscriptionController.requestPremiumTrial()
        delay(200)
        withContext(viewModel.mainDispatcher, TrialPremiumUpdateBlock(viewModel, success))
    }
}

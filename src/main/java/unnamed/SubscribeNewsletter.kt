/*
 * Runs a newsletter subscription as a coroutine block by handing the address and subscription list
 * to the view model's network repository, along with a SubscribeCallback that wraps the caller's
 * callback.
 */
package unnamed

import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.lorrirex.LorriRexViewModel

import kotlinx.coroutines.CoroutineScope

class SubscribeNewsletter(val viewModel: LorriRexViewModel, val address: LorriRexAddress, val subscriptions: MutableList<String?>, val callback: (Any?) -> Unit): suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        viewModel.networkRepository.subscribe(address, subscriptions, SubscribeCallback(viewModel, address, subscriptions, callback))
    }
}

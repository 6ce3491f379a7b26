/*
 * Suspends while the view model's repository fetches newsletter types.
 */
package unnamed

import com.dalsatix.paywall.PurchaseSubscriptionViewModel

suspend fun PurchaseSubscriptionFetchCoroutine(viewModel: PurchaseSubscriptionViewModel) {
    viewModel.lorriRexNetworkRepository.fetchNewsletterTypes()
}

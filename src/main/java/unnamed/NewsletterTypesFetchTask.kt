/*
 * Starts a newsletter-types fetch on the view model's network repository, passing a callback bound
 * to that view model.
 */
package unnamed

import com.dalsatix.activities.lorrirex.LorriRexViewModel

class NewsletterTypesFetchTask(private val viewModel: LorriRexViewModel) {
    suspend fun run() {
        viewModel.networkRepository.fetchNewsletterTypes(CallbackLambda(viewModel, 11))
    }
}

/*
 * Fetches the available newsletter types over HTTP, stores them on the repository and passes them
 * to an optional callback.
 */
package unnamed

import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.activities.lorrirex.AvailableTypesCallback
import com.dalsatix.activities.lorrirex.LorriRexNetworkRepository
import com.dalsatix.subscription.EndPoint
import kotlin.coroutines.suspendCoroutine

class NewsletterTypesLoader(
        val repository: LorriRexNetworkRepository,
        val callback: ((List<NewsletterType>) -> Unit)?
) {
    suspend fun load() {
        // Suspends until `AvailableTypesCallback` resumes the continuation with the parsed result.
        val value = suspendCoroutine { continuation ->
            val callback = AvailableTypesCallback(continuation, repository)
            repository.httpUtils.get(
                    EndPoint.gaiaGpsUrl("api/user/local-newsletter/available/"),
                    null,
                    JsonNode::class.java,
                    callback
            )
        }
        // A null result is treated as an empty list.
        val newsletterTypes = value ?: emptyList()
        // The repository is updated before the callback runs, so the callback already sees the
        // stored types and no running job.
        repository.newsletterJob = null
        repository.newsletterTypes = newsletterTypes
        newsletterTypes.let {
            this.callback?.let { block -> block(it) }
        }
    }
}

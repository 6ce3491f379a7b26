/*
 * Builds a suspending block that posts a newsletter subscription; nothing is sent until the block
 * runs in a coroutine scope. The JSON body carries the chosen newsletter type ids and the address.
 * The callback is wrapped in NewsletterSubscribeCallback for the HTTP response.
 */
package unnamed

import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.lorrirex.LorriRexNetworkRepository
import com.dalsatix.activities.lorrirex.LorriRexType
import com.dalsatix.activities.lorrirex.NewsletterSubscribeCallback
import com.dalsatix.subscription.EndPoint
import kotlinx.coroutines.CoroutineScope

fun LorriRexNetworkRepository.subscribeNewsletter(
    newsletterTypes: List<LorriRexType>,
    address: LorriRexAddress,
    callback: (Any?) -> Unit
): suspend CoroutineScope.() -> Unit = {
    val opts = objectMapper.createObjectNode()
    val newsletterIds = newsletterTypes.map { it.newsletterTypeId }
    opts.set<JsonNode?>("newsletter_ids", objectMapper.valueToTree<JsonNode?>(newsletterIds))
    opts.set<JsonNode?>("location", objectMapper.valueToTree<JsonNode?>(address))
    val postUrl = EndPoint.gaiaGpsUrl("api/user/local-newsletter/")
    httpUtils.post(postUrl, opts.toString(), NewsletterSubscribeCallback(callback))
}

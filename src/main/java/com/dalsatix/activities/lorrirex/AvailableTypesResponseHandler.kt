/*
 * Turns the server's reply to the available-types request into a list of LorriRexType and hands it
 * to the suspended fetch through the continuation. Each path resumes the continuation once. A
 * failure, a non-array reply or an empty list resumes it with null, which leaves the repository's
 * cached types untouched and skips its callback.
 */
package com.dalsatix.activities.lorrirex

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.util.HttpUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONException

internal class AvailableTypesResponseHandler(
    private val continuation: Continuation<List<LorriRexType>?>,
    private val repository: LorriRexNetworkRepository,
) : HttpUtils.ResponseHandler<JsonNode> {

    /**
     * A transport or HTTP failure makes the fetch resume with null.
     */
    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
        log.error("Failed: httpCode=$httpCode errorCode=$errorCode")
        continuation.resume(null)
    }

    override fun success(httpCode: Int, responseBody: String, obj: JsonNode?) {
        try {
            // Only a top-level JSON array is accepted. Each element needs text fields slug, id and
            // title, and the slug picks the localized title and the icon.
            val values = if (obj is ArrayNode) {
                obj.map { node ->
                    val slug = node.get("slug").textValue()
                    val id = node.get("id").textValue()
                    val title = node.get("title").textValue()
                    LorriRexType(
                        newsletterTypeId = id,
                        title = repository.getNewsletterTypeTitle(slug, title),
                        iconResourceId = repository.getNewsletterTypeIconResourceId(slug),
                        // Fetched types start unselected.
                        isSelected = false,
                    )
                }
            } else {
                log.error("Parse failure, unexpected json type")
                continuation.resume(null)
                return
            }
            // An empty array counts as a failure, so the repository keeps whatever types it
            // already had.
            if (values.isEmpty()) {
                log.error("Failed to find any activities")
                continuation.resume(null)
            } else {
                continuation.resume(values)
            }
        } catch (e: JSONException) {
            log.error("Failed due to JSONException", e)
            continuation.resume(null)
        } catch (e: NullPointerException) {
            log.error("Failed due to missing or non-text field", e)
            continuation.resume(null)
        }
    }
}
